package com.jalvilio.bean.entity;

/**
 * Common superclass of the entity beans.
 */
public class Base {
}
