package com.jalvilio.presenter;

/**
 * stopThread stops the countdown timer. Login and phone checks are inherited from LoginPresenter.
 */
public interface RegistPresenter extends LoginPresenter {
    /**
     * 获取验证码的方法
     */
    void getSms();

    /**
     * 检测验证码的格式和有效性
     *
     * @param code 验证码
     * @return true ；false
     */
    boolean checkSms(String code);

    /**
     * 关闭计时器
     */
    void stopThread();


    /**
     * 注册
     */
     void regiest();
}
