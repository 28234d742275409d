/*
 * Presenter contract that attaches a handler to a notice ImageView.
 */
package com.jalvilio.presenter;

import android.widget.ImageView;

/**
 * @type presenter  通知图片
 */
public interface NoticeImagePresenter{
    void setAttacher(ImageView img);
}
