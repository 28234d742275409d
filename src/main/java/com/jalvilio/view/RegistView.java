/*
 * Contract for registration: it returns the user name, SMS code, password entered twice and a
 * checked state; errors on the phone, SMS and both password fields are set by flag and message,
 * and the SMS button can be enabled and relabelled.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface RegistView extends ViewInfo {


    void setPhoneError(boolean isError) ;

    void setPhoneFaile(String message);

    String  getUserName();
    void setSmsStatus(boolean clickAble);
    void setSmsText(String status);
    String  getSms();
    void setSmsError(boolean isError) ;
    void setSmsFaile(String message) ;

    void setPwdError(boolean isError) ;
    void setPwdFaile(String message) ;

    String  getPwd();
    void setPwd2Error(boolean isError);
    void setPwd2Faile(String message);

    String  getPwd2();

    boolean getChecked();


}
