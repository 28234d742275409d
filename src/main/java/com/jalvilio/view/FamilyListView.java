/*
 * Contract for the family list, exposing its RecyclerView and switching between the list, an error
 * state and a no-family placeholder.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.jalvilio.view.info.ViewInfo;

public interface FamilyListView extends ViewInfo {


    RecyclerView getList() ;

    void showError();

    void showRecyclerView(int visibility);

    void showNotFamily(int visiable);
}
