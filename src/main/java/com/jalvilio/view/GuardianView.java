/*
 * Contract for the guardian list, exposing its RecyclerView and taking a BaseViewHolderAdapter to
 * fill it.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.jalvilio.view.info.ViewInfo;

public interface GuardianView extends ViewInfo {
    RecyclerView getRecyclerList();


    void setAdapter(BaseViewHolderAdapter adapter);
}
