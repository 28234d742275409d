/*
 * Gives presenters a shared way to report failed requests. It keeps the context and the view, and
 * its two failure callbacks hide the loading indicator and show a message. Success handling is
 * left to the subclasses.
 */
package com.jalvilio.presenter.base;

import android.content.Context;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jalvilio.R;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.view.info.ViewInfo;

/**
 * 这是所有p层继承的父类 在基础c层的基础上添加了异常的操作
 * * 拿到c 和 v 传给父类
 */

public abstract class LazyPresenterImp<T> implements RequestListener<T> {
    Context context;
    ViewInfo mView;

    public LazyPresenterImp(Context c, ViewInfo view) {
        context = c;
        mView = view;
    }

    /**
     * A failure reported by the server: the given text is shown as it is.
     */
    @Override
    public void Error(String tag, String errorInfo) {
        // Both failure callbacks do nothing when the view is null.
        if (mView != null) {
            mView.dismissLoad();
            mView.showInfo(errorInfo);
        }
    }

    @Override
    public void Exception(String tag, VolleyError error) {
        if (mView != null) {
            mView.dismissLoad();
            // TimeoutError is tested before NoConnectionError, and any other VolleyError falls
            // through to the generic system_error string resource.
            if (error instanceof TimeoutError) {
                mView.showInfo("网络请求超时");
            } else if (error instanceof NoConnectionError) {
                mView.showInfo("当前没有网络,请稍候重试");
            } else {
                mView.showInfo(context.getString(R.string.system_error));
            }
        }
    }

}
