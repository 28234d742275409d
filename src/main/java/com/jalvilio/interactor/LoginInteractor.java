package com.jalvilio.interactor;

/**
 * Login with user name, password and an IP address string.
 */
public interface LoginInteractor {
    void login(String userName, String password, String ipAdress);
}
