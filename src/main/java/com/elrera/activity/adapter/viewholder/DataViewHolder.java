/*
 * RecyclerView row holder that caches child views by id, so repeated binds of a recycled row skip
 * findViewById.
 */
package com.elrera.activity.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class DataViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<View>();

    public DataViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Looks the id up under itemView once and caches it. The cast is unchecked, like
     * BaseActivity.findView.
     */
    public <T extends View> T findView(int id) {
        // A stored null reads back as null, so an id that is not in the row is searched again on
        // every call.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    /**
     * Sets the click listener of the whole row.
     */
    public void setOnCLickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
