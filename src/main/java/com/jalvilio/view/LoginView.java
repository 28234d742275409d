/*
 * Contract for login: it returns the user name and password and marks each field with an error
 * flag and message.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface LoginView extends ViewInfo {
    void userNameFailed(String e);

    void setUserNameError(boolean isError);

    void setPwdError(boolean isError);

    void pwdFailed(String e);

    String getUserName();

    String getPwd();
}
