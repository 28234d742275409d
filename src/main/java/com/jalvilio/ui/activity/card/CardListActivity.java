/*
 * Lists cards in a pull-to-refresh RecyclerView driven by a card presenter that calls back through
 * the view methods here. The first fetch happens on setup, swipes refetch, and the scan menu item
 * is handed to the presenter. The activity subscribes to the event centre for its whole life, and
 * each String event is passed to the presenter as a card id to bind. Two separate indicators
 * exist: a blocking dialog for submits and the swipe spinner for loading.
 */
package com.jalvilio.ui.activity.card;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.helper.EventCenter;
import com.elrera.until.AlertHelper;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.CardPresenterImp;
import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.view.CardView;

import de.greenrobot.event.Subscribe;

public class CardListActivity extends BaseActivity implements CardView {

    @InjectView(R.id.card_list_refresh)
    SwipeRefreshLayout cardListRefresh;
    @InjectView(R.id.card_list)
    RecyclerView cardList;
    @InjectView(R.id.not_card)
    LinearLayout notCard;

    ProgressDialog load;

    CardPresenterImp presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy unregisters it, so bindEvent can fire whenever the
        // activity exists, not just while it is visible.
        EventCenter.getInstance().regist(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventCenter.getInstance().unregiest(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_card_list;
    }

    @Override
    public void initData() {
        // initViewAndEvent dereferences presenter, so it relies on initData having run first.
        presenter = new CardPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        // Dialog shown by showSubmit during bind submissions, apart from the refresh spinner.
        load = new AlertHelper(this).LoadingAlert();
        cardListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCardList(true);
            }
        });
        presenter.initViewAndEvent();
        // The initial load uses the same true flag as a manual swipe refresh.
        presenter.getCardList(true);
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bind_card, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_saomiao:
                presenter.smOnClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public RecyclerView getRecycleView() {
        return cardList;
    }

    @Override
    public void setAdapter(MRecyclerAdapter mRecyclerAdapter) {
        // Sets a fresh vertical LinearLayoutManager on every call, so repeated setAdapter calls
        // replace the previous manager.
        cardList.setAdapter(mRecyclerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cardList.setLayoutManager(manager);
    }

    @Override
    public void showSubmit() {
        // Checking isShowing makes repeated show and dismiss calls harmless.
        if (load != null && !load.isShowing()) {
            load.show();
        }
    }

    @Override
    public void dismissSubmit() {
        if (load != null && load.isShowing()) {
            load.dismiss();
        }
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showEmpty(int empty) {
        // Expects a View visibility constant such as VISIBLE or GONE, not a count.
        notCard.setVisibility(empty);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(CardListActivity.this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // Posted to the view's queue so the spinner is started after the current layout pass; the
        // 36 dp end offset sets how far it drops.
        cardListRefresh.post(new Runnable() {
            @Override
            public void run() {
                cardListRefresh.setProgressViewOffset(false, 0, Density.dip2px(CardListActivity.this, 36));
                cardListRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void dismissLoad() {
        // Skips when the injected field is null; otherwise the stop is posted like showLoad, so it
        // runs after any pending start.
        if (cardListRefresh != null) {
            cardListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    cardListRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Subscribe
    public void bindEvent(String cardId) {
        presenter.bindCard(cardId);
    }
}
