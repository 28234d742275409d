/*
 * Shows contacts in a pull-to-refresh ListView. The presenter created in initData reaches the list
 * through getListView, installs its adapter through setAdapter, and drives the spinner with
 * showLoad and dismissLoad. initViewAndEvent loads contacts once at start and again on every
 * swipe, so initData must have run before it.
 */
package com.jalvilio.ui.activity.child;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.ContactPresenterImp;
import com.jalvilio.view.ContactView;

public class ContactActivity extends BaseActivity implements ContactView {
    @InjectView(R.id.list)
    ListView list;
    @InjectView(R.id.list_refresh)
    SwipeRefreshLayout listRefresh;
    ContactPresenterImp presenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_contact;
    }

    @Override
    public void initData() {
        presenter = new ContactPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        presenter.initViewAndEvent();
        presenter.getContact(true);

        listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getContact(true);
            }
        });

    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // No progress offset is set here, so the spinner keeps SwipeRefreshLayout's default
        // position. Posting defers setRefreshing to the UI thread's queue, and the null check
        // covers a field cleared by reset.
        if (listRefresh != null) {
            listRefresh.post(new Runnable() {
                @Override
                public void run() {
                    listRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void dismissLoad() {
        if (listRefresh != null) {
            listRefresh.post(new Runnable() {
                @Override
                public void run() {
                    listRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public ListView getListView() {
        return list;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        // Replaces any adapter already set on the list.
        list.setAdapter(adapter);
    }
}
