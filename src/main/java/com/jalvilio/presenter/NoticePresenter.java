/*
 * Declares notice screen setup, loading all notices and unread notices, and choosing the notice
 * type by position.
 */
package com.jalvilio.presenter;

public interface NoticePresenter {
    /**
     * 初始化监听事件
     */
    void initViewAndEvent();

    /**
     * 获取通知
     */
    void getNotice(boolean isRef);
     /**
     * 获取未读通知
     */
    void getNotRead();


    /**
     * 设置通知类型
     */
    void setType(int position);
}
