/*
 * Shows attendance grouped under headings: each row is one title, and binding builds a nested list
 * adapter over the record maps stored under that title in data. Only the title list sets the row
 * count, so each title is expected to be a key in data.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.elrera.until.ViewHolder;
import com.jalvilio.R;
import com.jalvilio.ui.adapter.viewholder.AttendanceViewHolder;

import java.util.List;
import java.util.Map;

public class AttendanceAdapter extends BaseViewHolderAdapter<AttendanceViewHolder>{
    Map<String,List<Map<String,Object>>> data;
    List<String> title;
    int layout;
    public AttendanceAdapter(Context context,List<String> title,Map<String,List<Map<String,Object>>> data) {
        super(context);
        this.data=data;
        this.title=title;
        this.layout=R.layout.activity_cwa_list;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against a throwaway FrameLayout without attaching gives the item root its
        // layout params; the parent argument goes unused.
        FrameLayout frameLayout = new FrameLayout(c);
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(c)
                .inflate(layout, frameLayout, false);
        return new AttendanceViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AttendanceViewHolder holder, int position) {
        // A new list adapter is built on every bind, pairing the name key with attendance_name and
        // dev_position with attendance_position.
        ListAdapter adapter=new ListViewAdapter(c,data.get(title.get(position)),R.layout.activity_cwa_child_item,
                new String[]{"name","dev_position"}, new int[]{R.id.attendance_name,R.id.attendance_position}){
            @Override
            protected void renderData(int position, View convertView) {
                super.renderData(position, convertView);
                if(data.get(position).get("time")!=null){
                    // Keeps indexes 11 to 18, the HH:mm:ss part of a yyyy-MM-dd HH:mm:ss value, so
                    // the string must have at least 19 characters; records with no time skip this.
                    String time=((String)data.get(position).get("time")).substring(11,19);
                    TextView tv=(TextView) ViewHolder.get(convertView, R.id.attendance_time);
                    tv.setText(time);
                }
            }
        };
        holder.setAdapter(adapter);
        // Shows only the title text before its first space, e.g. "A B" shows "A".
        setViewText(holder.tv, title.get(position).split(" ")[0]);
    }

    @Override
    public int getItemCount() {
        return title!=null?title.size():0;
    }
}
