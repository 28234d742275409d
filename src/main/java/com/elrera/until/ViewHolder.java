/*
 * Static helper for list adapters that finds a row's child by id and remembers it.
 */
package com.elrera.until;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches the children of a list row in a SparseArray kept as the row's tag, so the row's tag must
 * not be used for anything else.
 */
public class ViewHolder {

    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            // Each found view is cached per id, so later calls for the same row skip the view tree
            // search.
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
