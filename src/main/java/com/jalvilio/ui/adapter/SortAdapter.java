/*
 * Each row inflates activity_contact_item, and its views are found through ViewHolder.get. A row
 * shows its letter header only when its sortLetters differs from the row above. Because only
 * neighbouring rows are compared, the list must be grouped by sortLetters, or a letter will appear
 * more than once.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrera.until.ViewHolder;
import com.jalvilio.R;
import com.jalvilio.bean.entity.TeacherInfo;

import java.util.List;

/**
 * Teacher contacts, already sorted by sortLetters. The first row of each letter shows the letter
 * as a header.
 */
public class SortAdapter extends BaseAdapter {

    private Context context;
    private List<TeacherInfo> list;

    public SortAdapter(Context context, List<TeacherInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_contact_item, parent, false);
        }
        TeacherInfo info = list.get(position);
        TextView letter = (TextView) ViewHolder.get(convertView, R.id.contact_letter);
        // Example: letters A, A, B give headers on rows 0 and 2 and none on row 1. Position 0
        // always gets one, and that check must come first so that position - 1 is never -1.
        if (position == 0 || !info.getSortLetters().equals(list.get(position - 1).getSortLetters())) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(info.getSortLetters());
        } else {
            // The else branch is needed because a recycled row may have shown a header for an
            // earlier position; GONE also drops the space the header took.
            letter.setVisibility(View.GONE);
        }
        ((TextView) ViewHolder.get(convertView, R.id.contact_name)).setText(info.getName());
        ((TextView) ViewHolder.get(convertView, R.id.contact_phone)).setText(info.getPhone1());
        return convertView;
    }
}
