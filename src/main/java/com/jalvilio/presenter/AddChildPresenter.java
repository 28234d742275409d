package com.jalvilio.presenter;

/**
 * Implemented by AddChildPresenterImp, which serves both adding and editing a child.
 */
public interface AddChildPresenter {
    /**
     * 绑定时间
     *
     * @param data 时间
     */
    void binderTime(String data);

    /**
     * 添加小孩 参数从界面取得
     */
    void addChild();

    /**
     * 更新小孩信息
     */
    void updateChild();

    /**
     * 上传图片
     */
    void upHeadFile();

    /**
     * 检查子女姓名的有效性
     */
    boolean checkChildName();

}
