// Stand-in for EndlessRecyclerOnScrollListener of the GitHub library
// cundong/HeaderAndFooterRecyclerView, which no registry serves. Replacement written from its callers.
package com.cundong.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Calls onLoadNextPage when a list with a LinearLayoutManager stops scrolling with its last item
 * visible.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A StaggeredGridLayoutManager never triggers a load here, unlike the library, which
        // handles it too; GridLayoutManager does, as it extends LinearLayoutManager.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager instanceof LinearLayoutManager
                && layoutManager.getItemCount() > 0
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public void onLoadNextPage(View view) {
    }
}
