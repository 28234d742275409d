package com.jalvilio.interactor;

/**
 * Login with user name, password and the device token.
 */
public interface LoginInteractor {
    void login(String userName, String password, String token);
}
