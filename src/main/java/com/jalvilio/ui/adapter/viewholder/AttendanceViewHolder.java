/*
 * Holds one RecyclerView row made of a time title and a nested CustomListView, and lets the caller
 * fill that nested list by handing it a ListAdapter.
 */
package com.jalvilio.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elrera.activity.view.CustomListView;
import com.jalvilio.R;

public class AttendanceViewHolder extends RecyclerView.ViewHolder {
    public TextView tv;
    CustomListView listView;

    public AttendanceViewHolder(View itemView) {
        super(itemView);
        listView = (CustomListView) itemView.findViewById(R.id.cwa_list);
        tv = (TextView) itemView.findViewById(R.id.cwa_title_time);
    }
    /**
     * Forwards the adapter to the nested list, which is looked up once in the constructor.
     */
    public void setAdapter(ListAdapter adapter){
        listView.setAdapter(adapter);
    }
}
