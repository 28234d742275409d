package com.jalvilio.presenter;

/**
 * Base contract, extended by RegistPresenter and through it by EditPwdPresenter.
 */
public interface LoginPresenter {
    /**
     * 登陆的方法
     */
    void login();

    /**
     * 检查手机号的格式
     *
     * @param phone 手机号码
     * @return true 正确手机号；false 非法手机号
     */
    boolean checkPhone(String phone);

    /**
     * 检查密码的格式
     *
     * @param s 密码
     * @return true ；false
     */
    boolean checkPwd(String... s);

    /**
     * 绑定token
     */
    void bindToken();

}
