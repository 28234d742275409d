/*
 * Presenter contract for loading a child's scores and setting up the score view.
 */
package com.jalvilio.presenter;

import com.jalvilio.bean.entity.ChildInfo;

/**
 * @type presenter 孩子成绩
 */
public interface ChildScorePresenter {
    void getChildScore(boolean isRefresh);
    void initViewAndEvent(ChildInfo bean);
}
