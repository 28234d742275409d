/*
 * Contract for changing a password: it returns the old password and the new one entered twice, and
 * each setter pairs a message with an error flag.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface EditPwdView extends ViewInfo {


    void setOldPwd(String error,boolean isError);
    String getOldPwd();

    void setNewPwd(String error,Boolean isError);
    String getNewPwd();

    void setNewPwd2(String error,Boolean isError);
    String getNewPwd2();
}
