/*
 * Every row inflates the same layoutId into a DataViewHolder. onBindViewHolder fills the paired
 * from/to text views, then calls customBinder, and only after that addClickListener, both with the
 * same holder and position. Subclasses therefore see the texts already set and may overwrite them.
 * The data list is held as given, so callers change it and notify the adapter themselves.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrera.activity.adapter.viewholder.DataViewHolder;

import java.util.List;
import java.util.Map;

/**
 * RecyclerView counterpart of SimpleAdapter: each row inflates layoutId and shows the value of
 * from[i] in the TextView to[i]; subclasses then bind the rest and the clicks.
 */
public abstract class MRecyclerAdapter extends RecyclerView.Adapter<DataViewHolder> {

    /**
     * Protected so that subclasses can use it in customBinder and addClickListener.
     */
    protected Context c;
    private List<Map<String, Object>> data;
    private int layoutId;
    private String[] from;
    private int[] to;

    public MRecyclerAdapter(Context c, List<Map<String, Object>> data, int layoutId, String[] from, int[] to) {
        this.c = c;
        this.data = data;
        this.layoutId = layoutId;
        this.from = from;
        this.to = to;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(c).inflate(layoutId, parent, false);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {
        for (int i = 0; i < to.length; i++) {
            Object value = data.get(position).get(from[i]);
            TextView view = (TextView) holder.findView(to[i]);
            // null values become empty text, which clears what the recycled holder showed before.
            view.setText(value == null ? "" : value.toString());
        }
        customBinder(holder, position);
        // Called on every bind, so the listeners are set again for the holder's current position
        // each time.
        addClickListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract void addClickListener(DataViewHolder holder, int position);

    public abstract void customBinder(DataViewHolder holder, int position);
}
