/*
 * Declares the profile-completion screen's setup, picture upload and profile save actions.
 */
package com.jalvilio.presenter;

public interface AutoUserPresenter {
    /**
     * 初始化 布局和监听
     */
    void initViewAndEvent();

    /**
     * 完善用户信息
     */
    void autoUser();
    /**
     * 上传图像
     */
    void upHeadFile();
}
