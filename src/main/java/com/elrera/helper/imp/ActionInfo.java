/*
 * Contract for classes that attach all their click listeners in one call.
 */
package com.elrera.helper.imp;

public interface ActionInfo {
    void setCLickListener();
}
