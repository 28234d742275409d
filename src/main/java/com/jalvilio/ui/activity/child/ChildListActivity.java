/*
 * Shows a refreshable child list. The presenter created in initData fills the RecyclerView it gets
 * through getList, and it drives the spinner through showLoad and dismissLoad. initData must run
 * before initViewAndEvent, which uses presenter to load once at start and again on every swipe.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.ChildHomeListPresenterImp;
import com.jalvilio.view.FamilyListView;

public class ChildListActivity extends BaseActivity implements FamilyListView {

    @InjectView(R.id.child_list)
    RecyclerView childList;
    @InjectView(R.id.child_list_refresh)
    SwipeRefreshLayout childListRefresh;
    ChildHomeListPresenterImp presenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_child_list;
    }

    @Override
    public void initData() {
        presenter = new ChildHomeListPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        presenter.initViewAndEvent();
        presenter.getChildList(true);
        childListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getChildList(true);
            }
        });
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public RecyclerView getList() {
        return childList;
    }

    @Override
    public void showError() {

    }

    @Override
    public void showNotFamily(int isShow) {

    }

    @Override
    public void showRecyclerView(int isShow) {

    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // The null check skips the call once reset has cleared the field. Posting to the view runs
        // the change on the UI thread after pending layout, so the call can come from any thread
        // and the spinner still appears.
        if (childListRefresh != null) {
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // Places the spinner's end position 36 dp below the top, converted by
                    // Density.dip2px, before it is shown.
                    childListRefresh.setProgressViewOffset(false, 0, Density.dip2px(ChildListActivity.this, 36));
                    childListRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void dismissLoad() {
        if (childListRefresh != null) {
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    childListRefresh.setRefreshing(false);
                }
            });
        }
    }
}
