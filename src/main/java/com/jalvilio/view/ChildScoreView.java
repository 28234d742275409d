/*
 * Contract for a child-score screen: other code can give it score data, an adapter and a refresh
 * request, and can reach its RecyclerView.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.jalvilio.bean.entity.ChildScoreInfo;
import com.jalvilio.ui.adapter.ChildScoreAdapter;
import com.jalvilio.view.info.ViewInfo;

import java.util.List;

public interface ChildScoreView extends ViewInfo{

    void notifyDataChanged();

    RecyclerView getRecyclerList();

    void setData(List<ChildScoreInfo> data, boolean update);

    void setAdapter(ChildScoreAdapter adapter);

}
