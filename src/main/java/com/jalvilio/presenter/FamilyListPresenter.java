/*
 * Declares setup and loading of the current user's family list.
 */
package com.jalvilio.presenter;

public interface FamilyListPresenter {
    /**
     * 初始化监听事件
     */
    void initViewAndEvent();

    /**
     * 获取对应用户的家庭列表
     *
     * @param isRef
     */
    void getFamilyList(boolean isRef);

}
