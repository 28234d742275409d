/*
 * Lists a family's members with pull-to-refresh and hands the fetching to a
 * FamilyMemberListPresenterImp created in initData. It reuses the FamilyListView callbacks, but
 * the no-family and list-visibility callbacks do nothing here. Loading is shown by the swipe
 * layout's own spinner rather than loadHelper, which only serves the network-error view and its
 * retry. A pull, a retry and every onResume all call getFamliyMember(true).
 */
package com.jalvilio.ui.activity.family;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.load.VaryViewHelperController;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.FamilyMemberListPresenterImp;
import com.jalvilio.view.FamilyListView;

/**
 * 儿童列表
 */
public class FamilyMemberListActivity extends BaseActivity implements FamilyListView {

    @InjectView(R.id.child_list)
    RecyclerView childList;
    @InjectView(R.id.child_list_refresh)
    SwipeRefreshLayout  childListRefresh;
    FamilyMemberListPresenterImp presenter;
    VaryViewHelperController loadHelper;
    @Override
    public int getLayoutID() {
        return R.layout.activity_child_list;
    }

    @Override
    public void initData() {
        presenter = new FamilyMemberListPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        presenter.initViewAndEvent();
        loadHelper =  new VaryViewHelperController(childListRefresh);
        childListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getFamliyMember(true);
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
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getFamliyMember(true);
                loadHelper.restore();
            }
        });
    }

    /**
     * No-op: this screen has no empty-state panel to toggle.
     */
    @Override
    public void showNotFamily(int isShow) {

    }

    @Override
    public void showRecyclerView(int isShow) {

    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        if (childListRefresh != null) {
            // The change is posted to the view's queue so it runs on the UI thread after pending
            // layout, and a later dismissLoad post stays ordered after it.
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // The spinner's resting end offset is 36dp, converted to pixels for this
                    // screen's density by Density.dip2px.
                    childListRefresh
                            .setProgressViewOffset(false, 0,
                                    Density.dip2px(FamilyMemberListActivity.this,
                                            36));
                    childListRefresh
                            .setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void dismissLoad() {
        // If the swipe layout is not yet bound, the call is skipped.
        if (childListRefresh != null) {
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    childListRefresh.setRefreshing(false);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        presenter.getFamliyMember(true);
        super.onResume();
    }
}
