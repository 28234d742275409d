/*
 * getView reuses the recycled row that ListView offers, or inflates layoutId when there is none,
 * then passes the row to renderData, which finds each child through ViewHolder.get. from and to
 * are paired by index, so to must not be longer than from. Keys missing from a row's map show as
 * empty text.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrera.until.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter for a ListView with a per-row hook: renderData shows the value of from[i] in the
 * TextView to[i]; subclasses override it to bind more.
 */
public class ListViewAdapter extends BaseAdapter {

    private Context c;
    /**
     * Protected so that subclasses can read more of each row's map in renderData. The list is held
     * as given, so changes to it show after notifyDataSetChanged.
     */
    protected List<Map<String, Object>> data;
    private int layoutId;
    private String[] from;
    private int[] to;

    public ListViewAdapter(Context c, List<Map<String, Object>> data, int layoutId, String[] from, int[] to) {
        this.c = c;
        this.data = data;
        this.layoutId = layoutId;
        this.from = from;
        this.to = to;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when rows are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(c).inflate(layoutId, parent, false);
        }
        renderData(position, convertView);
        return convertView;
    }

    protected void renderData(int position, View convertView) {
        for (int i = 0; i < to.length; i++) {
            Object value = data.get(position).get(from[i]);
            TextView view = (TextView) ViewHolder.get(convertView, to[i]);
            // null becomes an empty string, so a recycled row never keeps the previous row's text.
            view.setText(value == null ? "" : value.toString());
        }
    }
}
