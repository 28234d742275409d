/*
 * Declares one action that adds a user from values on the screen.
 */
package com.jalvilio.presenter;

public interface AddUserPresenter {
    /**
     * 添加用户
     */
    void addUser();
}
