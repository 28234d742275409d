/*
 * Contract for the family creation screen: it exposes the entered name, password and head picture,
 * and takes per-field error flags and messages.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface AddFamilyView extends ViewInfo {


    void setFamilyNameError(boolean isError);

    void setFamilyNameFaile(String error) ;
    String getFamilyName();



    void setFamilyPwdError(boolean isError);

    void setFamilyPwdFaile(String error);

    String getFamilyPwd();


    String getHeadPic();



}
