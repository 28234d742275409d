/*
 * Declares the child detail screen's setup plus one handler per user action: binding a student,
 * calling, scores, card, contact and guardian lists, editing, leave requests, school details and
 * settings. None of these methods takes an argument or returns a value.
 */
package com.jalvilio.presenter;

public interface ChildDetailPresenter {
    /**
     * 初始化view和事件
     */
    void initViewAndEvent();

    /**
     * 绑定学生
     */
    void onBinderStu();

    /**
     * 点击拨打电话
     */
    void onCallPhoneClick();

    /**
     * 成绩查询
     */
    void onCawClick();

    /**
     * 查看监护卡列表
     */
    void onCardListClick();

    /**
     * 查看联系人的名单
     */
    void onContactListClick();

    /**
     * 编辑学生信息
     */
    void onEditClick();

    /**
     * 查看监护人列表
     */
    void onGuardianListClick();

    /**
     * 请假
     */
    void onAskLeave();

    /**
     * 查看学校详细信息
     */
    void onSchoolDetailCLick();

    /**
     * 设置我的孩子
     */
    void onSettingClick();
}
