/*
 * Lists a child's test results, one card per test, each with a grid of subject names and scores.
 * onBindViewHolder fills the card's text from the ChildScoreInfo at that position. It then builds
 * a fresh SimpleAdapter over that test's scores for the holder's grid. The class name given to the
 * constructor is shown on every card.
 */
package com.jalvilio.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SimpleAdapter;

import com.jalvilio.R;
import com.jalvilio.bean.ScoreBean;
import com.jalvilio.bean.entity.ChildScoreInfo;
import com.jalvilio.presenter.ChildScorePresenter;
import com.jalvilio.ui.adapter.viewholder.ChildScoreViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildScoreAdapter extends RecyclerView.Adapter<ChildScoreViewHolder> {

    List<ChildScoreInfo> data;
    ChildScorePresenter presenter;
    Context context ;
    int layout ;
    List<Map<String, Object>> datas;
    String className;

    public ChildScoreAdapter(Context context, List<ChildScoreInfo> data, ChildScorePresenter presenter,String className){
        this.context =context;
        this.data= data;
        this.presenter =presenter;
        this.className = className;
        this.layout = R.layout.activity_check_score_list_item;
    }
    @Override
    public ChildScoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A throwaway FrameLayout is passed as the parent with attach set to false. This resolves
        // the root's layout parameters without adding the view to it.
        FrameLayout frameLayout = new FrameLayout(context);
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(layout,frameLayout,false);
        return new ChildScoreViewHolder(view);


    }

    @Override
    public void onBindViewHolder(ChildScoreViewHolder holder, final int position) {

       holder.child_name_score.setText(data.get(position).getStudent_name());
       holder.test_times.setText(data.get(position).getTestName());
       holder.test_time.setText(data.get(position).getCreatetime().split(" ")[0]);
       holder.child_class.setText(className);
        // The label depends only on position: item 0 reads as the latest result and every other
        // item as history.
        if (position == 0){
            holder.score_time.setText("最新成绩");
        }else{
            holder.score_time.setText("历史成绩");
        }

        // datas is rebuilt on each bind. Each score becomes a map whose "name" and "score" keys
        // fill the chin and chin_score views of one grid cell.
        datas = new ArrayList<>();
        Map<String, Object> map=null;
        List<ScoreBean> scores = data.get(position).getScore();
        for(int i = 0;i<scores.size();i++){
            map = new HashMap<String, Object>();
            map.put("name", scores.get(i).getName());
            map.put("score",scores.get(i).getScore());
            datas.add(map);
        }
               SimpleAdapter adapter=new SimpleAdapter(context, datas,R.layout.gridview_item, new String[] { "name","score" }, new int[] { R.id.chin,R.id.chin_score });
        holder.setAdapter(adapter);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size():0;
    }


}
