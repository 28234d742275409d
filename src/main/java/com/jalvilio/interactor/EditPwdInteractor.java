/*
 * Password contract: request an SMS code by phone, reset through a bean, or change the password
 * given the old one.
 */
package com.jalvilio.interactor;

import com.jalvilio.bean.EditPwdBean;

public interface EditPwdInteractor {

    void getSms(String phone);

    void editPwd(EditPwdBean bean);

    void editPwdByOldPwd(String userSession, String newPwd, String oldPwd);
}
