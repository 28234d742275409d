/*
 * Base RecyclerView adapter that keeps the given Context for subclasses and offers a helper that
 * sets a TextView's text.
 */
package com.elrera.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

public abstract class BaseViewHolderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context c;

    public BaseViewHolderAdapter(Context c) {
        this.c = c;
    }

    protected void setViewText(TextView view, String text) {
        view.setText(text);
    }
}
