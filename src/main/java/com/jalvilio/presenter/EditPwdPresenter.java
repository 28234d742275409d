/*
 * Adds password editing and old-password checking to the registration presenter's actions.
 */
package com.jalvilio.presenter;

public interface EditPwdPresenter extends RegistPresenter {
    /**
     * 编辑密码
     */
    void editPwd();

    /**
     * 监测密码的正确性
     */
    boolean checkOldPwd(String pwd);
}
