/*
 * Screen that lists a child's scores with pull-to-refresh. initData creates the presenter that
 * initViewAndEvent uses, so initData has to run first. initViewAndEvent reads the ChildInfo from
 * the intent extra "object", has the presenter build the adapter from it, and starts a first load;
 * each swipe reloads with isRefresh set to true. The view callbacks turn the refresh spinner on
 * and off and show messages as long toasts.
 */
package com.jalvilio.ui.activity.child;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.elrera.until.Density;
import com.umeng.analytics.MobclickAgent;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.bean.entity.ChildScoreInfo;
import com.jalvilio.presenter.ChildScorePresenter;
import com.jalvilio.presenter.imp.ChildScorePresenterImp;
import com.jalvilio.ui.adapter.ChildScoreAdapter;
import com.jalvilio.view.ChildScoreView;

import java.util.ArrayList;
import java.util.List;

public class CheckScoreActivity extends BaseActivity  implements ChildScoreView{
    @InjectView(R.id.score_list)
    RecyclerView score_list;
    @InjectView(R.id.check_score_refresh)
    SwipeRefreshLayout check_score_refresh;
    ProgressDialog load;
    AlertHelper helper;
    ChildInfo bean;
    ChildScorePresenter presenter;
    /**
     * Local list that only setData changes. It is a separate list from the presenter's result
     * list, which is the one the adapter displays.
     */
    List<ChildScoreInfo> data = new ArrayList<>();
    @Override
    public int getLayoutID() {
        return R.layout.activity_check_score;
    }

    @Override
    public void initData() {
        presenter=new ChildScorePresenterImp(CheckScoreActivity.this,this);
    }

    @Override
    public void initViewAndEvent() {
        helper=new AlertHelper(CheckScoreActivity.this);
        load = helper.LoadingAlert();

        check_score_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getChildScore(true);
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent's extras must be non-null and should carry a ChildInfo under "object",
        // because the presenter reads the class name from this bean.
        if(bundle.getSerializable("object")!=null){
            bean = (ChildInfo)bundle.getSerializable("object");
        }
        presenter.initViewAndEvent(bean);
        presenter.getChildScore(true);
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public RecyclerView getRecyclerList() {
        return score_list;
    }

    @Override
    public void setData(List<ChildScoreInfo> beans, boolean isRefresh) {
        // When the list is empty, beans are inserted at index 0. When rows exist, a refresh first
        // resets the list to a single blank ChildScoreInfo, and beans always go in before the last
        // element. For example, a refresh with 3 beans leaves the 3 beans followed by the blank
        // entry.
        if(data!=null&&data.size()>0){
            if(isRefresh){
                data.clear();
                ChildScoreInfo bean=new ChildScoreInfo();
                data.add(bean);
            }
            data.addAll(data.size()-1, beans);
        }else{
            data.addAll(0, beans);
        }
    }

    @Override
    public void notifyDataChanged() {

    }

    @Override
    public void setAdapter(ChildScoreAdapter adapter) {
        score_list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        score_list.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // The null check skips the spinner before views are injected. Both spinner changes are
        // posted to the layout, so they run on its UI thread, and the 36 dp offset converted to
        // pixels moves the spinner down.
        if (check_score_refresh != null) {
        check_score_refresh.post(new Runnable() {
            @Override
            public void run() {
                check_score_refresh.setProgressViewOffset(false, 0,
                        Density.dip2px(CheckScoreActivity.this, 36));
                check_score_refresh.setRefreshing(true);
            }
        });
      }
    }

    @Override
    public void dismissLoad() {
        if (check_score_refresh != null) {
            check_score_refresh.post(new Runnable() {
                @Override
                public void run() {
                    check_score_refresh.setRefreshing(false);
                }
            });
        }
    }
    @Override
    protected void onResume() {
        // Page analytics begin on resume and end on pause under the same page name, so each
        // visible period is counted once.
        MobclickAgent.onPageStart("CheckScoreActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("CheckScoreActivity");
        super.onPause();

    }

}
