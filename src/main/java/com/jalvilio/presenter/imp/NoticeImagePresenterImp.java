/*
 * Wraps a given ImageView in a PhotoViewAttacher and keeps it in a field. Each call replaces the
 * previously stored attacher reference.
 */
package com.jalvilio.presenter.imp;

import android.widget.ImageView;

import com.jalvilio.presenter.NoticeImagePresenter;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * @type presenter  通知图片
 */
public class NoticeImagePresenterImp implements NoticeImagePresenter{
    PhotoViewAttacher mAttacher;

    @Override
    public void setAttacher(ImageView img) {

        mAttacher = new PhotoViewAttacher(img) ;
    }
}
