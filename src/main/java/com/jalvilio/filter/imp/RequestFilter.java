/*
 * One method, filter(), which starts the step and takes and returns nothing.
 */
package com.jalvilio.filter.imp;

public interface RequestFilter {
    void filter();

}
