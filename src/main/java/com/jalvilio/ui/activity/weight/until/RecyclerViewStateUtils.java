/*
 * All three methods cast the list's adapter to HeaderAndFooterRecyclerViewAdapter, so using them
 * with any other adapter throws ClassCastException. They also treat the footer as a LoadingFooter.
 * The two short methods only act on a footer that is already there, and within this class only the
 * five-argument setFooterViewState adds one.
 */
package com.jalvilio.ui.activity.weight.until;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.jalvilio.ui.activity.weight.LoadingFooter;

/**
 * Reads and sets the LoadingFooter of a list whose adapter is a HeaderAndFooterRecyclerViewAdapter.
 */
public final class RecyclerViewStateUtils {

    private RecyclerViewStateUtils() {
    }

    /**
     * Normal while the list has no footer yet.
     */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getFooterViewsCount() > 0) {
            // The cast assumes the footer is the LoadingFooter added by the long
            // setFooterViewState.
            return ((LoadingFooter) adapter.getFooterView()).getState();
        }
        return LoadingFooter.State.Normal;
    }

    /**
     * Changes an existing footer only; a list without one is left as it is.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter.getFooterViewsCount() > 0) {
            ((LoadingFooter) adapter.getFooterView()).setState(state);
        }
    }

    /**
     * Adds the footer on first use, but only once the list holds at least one full page
     * (pageSize items); a shorter list gets none. The list then scrolls to show the footer, once
     * the footer has been laid out in its new state. errorListener is not used.
     */
    public static void setFooterViewState(Activity instance, final RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter();
        // Counts data items only, without headers or footers. With pageSize 10, nine items return
        // at once, while ten or more go on.
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        // Reusing the existing footer means repeated calls never add a second one.
        if (adapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        // Taken after addFooterView, so the new footer is included: with no headers, 10 items plus
        // the footer make 11 rows, and last is 10.
        final int last = adapter.getItemCount() - 1;
        // last is fixed when this runs, so rows added before the Runnable executes are not
        // scrolled to.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(last);
            }
        });
    }
}
