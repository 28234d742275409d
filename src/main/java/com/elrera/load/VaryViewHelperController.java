/*
 * Replaces a target view's content with status screens (network error, error, empty, loading) and
 * later puts the original back. Every show method inflates a fresh copy of R.layout.message
 * through the IVaryViewHelper, sets its message_txt text and message_icon image, optionally makes
 * the whole layout clickable, and hands it to showLayout. restore calls restoreView to bring back
 * the original content. All view work goes through the one helper held in the field, so the helper
 * alone decides how the swap happens.
 */
package com.elrera.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrera.R;

public class VaryViewHelperController  {

    /**
     * Set once by a constructor; every inflation, context lookup and swap in this class goes
     * through it.
     */
    private IVaryViewHelper helper;

    /**
     * Wraps the given view in a VaryViewHelper and delegates to the helper-based constructor.
     */
    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }


    /***
     * 显示网络链接错误
     *
     * @param onClickListener 点击事件监听
     */
    public void showNetworkError(View.OnClickListener onClickListener) {
        // A new layout is inflated on every call, so successive show calls never share or reuse
        // views.
        View layout = helper.inflate(R.layout.message);
        TextView txt = (TextView) layout.findViewById(R.id.message_txt);
        txt.setText(helper.getContext().getResources().getString(R.string.common_no_network_msg));
        ImageView img = (ImageView) layout.findViewById(R.id.message_icon);
        img.setImageResource(R.drawable.net_work_error);
        // A null listener leaves the layout with no click handler, for example an error screen
        // with no tap-to-retry.
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    /***
     * @param errorMsg        错误信息
     * @param onClickListener 点击事件监听
     */
    public void showError(final String errorMsg, final View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView txt = (TextView) layout.findViewById(R.id.message_txt);
        txt.setText(errorMsg);
        ImageView img = (ImageView) layout.findViewById(R.id.message_icon);
        img.setImageResource(R.drawable.net_work_error);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    /**
     * 显示空信息
     *
     * @param emptyMsg        空信息内容
     * @param onClickListener 点击监听事件
     */
    public void showEmpty(final String emptyMsg, final View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.message);
        TextView txt = (TextView) layout.findViewById(R.id.message_txt);
        txt.setText(emptyMsg);
        ImageView img = (ImageView) layout.findViewById(R.id.message_icon);
        img.setImageResource(R.drawable.net_work_error);
        if (onClickListener != null) {
            layout.setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    /***
     * 显示加载提示信息
     *
     * @param msg 加载提示信息
     */
    public void showLoading(final String msg) {
        View layout = helper.inflate(R.layout.message);
        ImageView img = (ImageView) layout.findViewById(R.id.message_icon);
        TextView txt = (TextView) layout.findViewById(R.id.message_txt);
        txt.setText(helper.getContext().getResources().getString(R.string.message_txt_value));
        img.setImageResource(R.drawable.loading);
        helper.showLayout(layout);

    }

    /***
     * 显示加载提示信息
     *
     * @param resId 加载图标资源id
     */
    public void showLoading(int resId) {
        View layout = helper.inflate(R.layout.message);
        ImageView img = (ImageView) layout.findViewById(R.id.message_icon);
        TextView txt = (TextView) layout.findViewById(R.id.message_txt);
        txt.setText(helper.getContext().getResources().getString(R.string.message_txt_value));
        // Only the icon depends on the argument; the text is the same message_txt_value resource
        // used by the other loading method.
        img.setImageResource(resId);
        helper.showLayout(layout);
    }

    /***
     * 恢复原来View的状态
     */
    public void restore() {
        // Undoes whichever show call came last.
        helper.restoreView();
    }

}
