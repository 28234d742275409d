/*
 * Contract for a notice list: it exposes its RecyclerView, takes an adapter, toggles an empty
 * state and returns an int type.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.jalvilio.view.info.ViewInfo;

public interface NoticeView extends ViewInfo {


    void showEmpty();
    void dismissEmpty();

    RecyclerView getRecycleList();

    void setAdpater(BaseViewHolderAdapter adpater);

    int getType();
}
