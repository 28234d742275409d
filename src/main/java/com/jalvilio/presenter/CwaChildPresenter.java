package com.jalvilio.presenter;

public interface CwaChildPresenter {
    /**
     * 初始化view
     */
    void initViewAndEvent();

    /**
     * 设置结束时间
     *
     * @param year
     * @param month
     * @param day
     */
    void setEndTime(int year, int month, int day);

    /**
     * 设置开始时间
     *
     * @param year
     * @param month
     * @param day
     */
    void setStartTime(int year, int month, int day);

    /**
     * Fetches Cwa data. isRef is the same refresh flag used by the other list presenters.
     */
    void getCwa(boolean isRef);
}
