/*
 * Shows the guardians list with pull-to-refresh. A GuardianPresenter created in initData does the
 * work and calls back through GuardianView. Unlike the family screens, the activity sets the
 * list's layout manager itself and the presenter supplies the adapter through setAdapter. The
 * loading state is the swipe layout's spinner, toggled by posted runnables. A pull and every
 * onResume call getGuardian(true), and the menu's add item goes to the presenter's onAddClick.
 */
package com.jalvilio.ui.activity.family;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.presenter.GuardianPresenter;
import com.jalvilio.presenter.imp.GuardianPresenterImp;
import com.jalvilio.view.GuardianView;

/**
 * 监护人列表
 */
public class GuardianActivity extends BaseActivity implements GuardianView{
    @InjectView(R.id.guardian_list)
    RecyclerView guardianList;
    @InjectView(R.id.guardian_list_refresh)
    SwipeRefreshLayout guardianListRefresh;
    GuardianPresenter presenter;
    @Override
    public int getLayoutID() {
        return R.layout.activity_guardian;
    }

    @Override
    public void initData() {
        presenter = new GuardianPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        guardianListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getGuardian(true);
            }
        });
        new LinearLayoutManager(this).setOrientation(LinearLayoutManager.VERTICAL);
        // A LinearLayoutManager lays items out vertically by default, so the list scrolls
        // vertically.
        guardianList.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is initialised last, so any adapter it sets meets a list that already has
        // a layout manager and refresh listener.
        presenter.initViewAndEvent();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public RecyclerView getRecyclerList() {
        return guardianList;
    }

    @Override
    public void setAdapter(BaseViewHolderAdapter adapter) {
        // Replaces any adapter set before.
        guardianList.setAdapter(adapter);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        if (guardianListRefresh != null) {
            // Posted so it runs on the UI thread after pending layout; the spinner rests 36dp
            // down, converted to pixels by Density.dip2px.
            guardianListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    guardianListRefresh
                            .setProgressViewOffset(false, 0,
                                    Density.dip2px(GuardianActivity.this,
                                            36));
                    guardianListRefresh
                            .setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void dismissLoad() {
        if (guardianListRefresh != null) {
            // Posting keeps this behind any pending showLoad post, so the spinner ends off.
            guardianListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    guardianListRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        presenter.getGuardian(true);
        super.onResume();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        getMenuInflater().inflate(R.menu.menu_guardlist, menu);
        return super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.add_guardian:
                // What adding a guardian does is left to the presenter.
                presenter.onAddClick();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
