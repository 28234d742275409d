/*
 * Holds PAGE_SIZE, a public mutable static shared by callers, default 20.
 */
package com.elrera.until;

public class Until {

    public static int PAGE_SIZE = 20;

}
