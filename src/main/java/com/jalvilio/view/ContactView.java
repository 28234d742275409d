/*
 * Contract for a contacts screen that exposes its ListView and accepts a BaseAdapter to fill it.
 */
package com.jalvilio.view;

import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalvilio.view.info.ViewInfo;

public interface ContactView extends ViewInfo {


    void setAdapter(BaseAdapter adapter);


    ListView getListView();


}
