/*
 * Holds one private float id, initialized to 1.0, with no accessors.
 */
package com.elrera.bean;

public class ResponesBean {

	private float id=1.0f;

}
