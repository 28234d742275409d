/*
 * Caches the views of one child-score list item, each found once in the constructor by resource
 * id, so binding code can set the public text fields directly instead of repeating lookups. The
 * grid's cell content comes only from whatever SimpleAdapter is passed to setAdapter.
 */
package com.jalvilio.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalvilio.R;

public class ChildScoreViewHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private, so code outside this package can only fill the grid through setAdapter.
     */
    GridView gridView;

    public TextView score_time;
    public TextView test_time;
    public TextView test_times;
    public TextView child_class;

    public TextView child_name_score;
    public ChildScoreViewHolder(View itemView) {
        super(itemView);
        gridView = (GridView) itemView.findViewById(R.id.child_score_gridView);

        score_time = (TextView) itemView.findViewById(R.id.score_time);
        test_time = (TextView) itemView.findViewById(R.id.test_time);
        test_times = (TextView) itemView.findViewById(R.id.test_times);
        child_class = (TextView) itemView.findViewById(R.id.child_class);
        child_name_score  = (TextView) itemView.findViewById(R.id.child_name_score);
    }


    public void setAdapter(SimpleAdapter adapter) {
        gridView.setAdapter(adapter);

    }

}
