package com.jalvilio.presenter;

/**
 * The position arguments are indexes into the loaded child list. isRef true means a refresh.
 */
public interface ChildListPresenter {
    /**
     * 初始化加载
     */
    void initViewAndEvent();

    /**
     * 获取孩子列表
     *
     * @param isRef true是刷新
     */
    void getChildList(boolean isRef);

    /**
     * 加入学校
     *
     * @param position 学生所在数组中的位置
     */
    void joinSchool(int position);

    /**
     * 请假
     *
     * @param position 学生所在数组中的位置
     */
    void askLeave(int position);

    /**
     * 查看学生详细信息
     *
     * @param position 学生所在数组中的位置
     */
    void queryChildDetail(int position);

    /**
     * 呼叫学生的班主任
     *
     * @param position 学生所在数组中的位置
     */
    void callTeacher(int position);

    /**
     * 成绩查询
     */
    void queryCwa(int position, String childId);

    /**
     * 添加孩子
     */
    void addChild();
}
