/*
 * Contract for password recovery by SMS: it returns the phone, SMS code and new password, flags
 * errors on each field with a message, and lets callers enable the SMS button and change its
 * label.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface ForgetPwdView extends ViewInfo {


    void setPhoneError(boolean isError) ;
    void setPhoneFaile(String message);
    
    String  getPhone();



    void setSmsStatus(boolean clickAble);
    void setSmsText(String status);
    String  getSms();
    void setSmsError(boolean isError) ;
    void setSmsFaile(String message) ;

    void setPwdError(boolean isError) ;
    void setPwdFaile(String message) ;

    String  getPwd();
    
}
