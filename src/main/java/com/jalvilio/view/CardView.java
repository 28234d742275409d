/*
 * Contract for the card list: callers get its RecyclerView, attach an adapter, set the title, and
 * toggle the empty state and a submitting indicator.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.view.info.ViewInfo;

public interface CardView extends ViewInfo {
    RecyclerView getRecycleView();




    void setAdapter(MRecyclerAdapter adapter);

    void showEmpty(int visibility);

    void setTitle(String title);

    void showSubmit();
    void dismissSubmit();
}
