/*
 * Backs the notice list and the unread badge on tab 1 of the main screen. initViewAndEvent wraps a
 * NoticeAdapter over the shared result list in a header/footer adapter and attaches an
 * endless-scroll listener. getNotice requests a page for the view's type and Success appends it,
 * while the listener asks for the next page only while fewer items are loaded than the
 * server-reported count. getNotRead and setType send unread-count and read-mark requests, and
 * Success turns their replies into the badge. With the MainView constructor, view stays null, so
 * the list methods need the NoticeView constructor.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.jalvilio.bean.DynamicCountBean;
import com.jalvilio.bean.NoticeBean;
import com.jalvilio.interactor.NoticeInteractor;
import com.jalvilio.interactor.imp.NoticeInteractorImp;
import com.jalvilio.presenter.NoticePresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.weight.LoadingFooter;
import com.jalvilio.ui.activity.weight.until.RecyclerViewStateUtils;
import com.jalvilio.ui.adapter.NoticeAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.MainView;
import com.jalvilio.view.NoticeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通告 Presenter 实现
 */
public class NoticePresenterImp extends LazyPresenterImp implements NoticePresenter {

    Context context;
    NoticeView view;
    MainView mainView;
    DynamicCountBean countBean;
    NoticeInteractor interactor;
    HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
    /**
     * Shared with the adapter and changed in place before notifyDataSetChanged, so it must not be
     * replaced after initViewAndEvent.
     */
    List<NoticeBean> result;
    NoticeAdapter adapter;
    boolean isRefresh;
    /**
     * Page number of the next request: set to 1 on refresh and incremented after each list reply.
     */
    int currentPage;

    /**
     * 分页加载总数
     */
    private Integer TOTAL_COUNTER = 0;

    /**
     * 请求的每页数量
     */
    private final Integer REQUEST_COUNT = 20;

    /**
     * 目前已加载的数量
     */
    private Integer mCurrentCounter = 0;

    /**
     * 已读类型
     */
    private Integer READED = 1;


    public NoticePresenterImp(Context context, MainView view) {
        super(context, view);
        this.context = context;
        mainView = view;
        this.interactor = new NoticeInteractorImp(context, this);
    }

    public NoticePresenterImp(Context context, NoticeView view) {
        super(context, view);
        this.context = context;
        this.view = view;
        // The context must also implement MainView, since the badge is updated through it.
        this.mainView=(MainView)context;
        this.interactor = new NoticeInteractorImp(context, this);
    }

    @Override
    public void initViewAndEvent() {
        result = new ArrayList<>();
        adapter = new NoticeAdapter(context, result, this);
        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        view.getRecycleList().setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        view.getRecycleList().addOnScrollListener(mOnScrollListener);
    }

    /**
     * 设置已读
     */
    @Override
    public void setType(int position) {
        // Marks the item read locally before the server call; position must be valid and a user
        // must be stored.
        result.get(position).setIs_read(READED);
        String sessionId = CookicUntil.getUser().getSessionId();
        String noticeId = result.get(position).getId();
        interactor.dismissFlag(sessionId, noticeId);
    }

    @Override
    public void getNotice(boolean isRefresh) {
        // Success reads this flag when the reply arrives to decide whether to clear the list
        // first.
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currentPage = 1;
        }
        // getUser() must be non-null here; only the session id is checked for null.
        String sessionId = CookicUntil.getUser().getSessionId();
        int type = view.getType();
        if (sessionId != null) {
            interactor.getNoticeList(sessionId, currentPage, type);
        }
    }

    @Override
    public void getNotRead() {
        String sessionId = CookicUntil.getUser().getSessionId();
        if (sessionId != null) {
            interactor.getNotRead(sessionId);
        }
    }

    @Override
    public void Success(String tag, Object result) {
        // view is null when built through the MainView constructor, so the loading indicator is
        // skipped.
        if (view != null) {
            view.dismissLoad();
        }
        if (tag.equals("guardian.dynamic.list")) {
            if (isRefresh) {
                currentPage = 1;
                this.result.clear();
            }

            // The list reply is a Map with "result" (the page) and "count" (the total), and that
            // total bounds the scroll listener.
            List<NoticeBean> beans = (List<NoticeBean>) ((Map) result).get("result");
            TOTAL_COUNTER = (Integer) ((Map) result).get("count");
            RecyclerViewStateUtils.setFooterViewState(view.getRecycleList(), LoadingFooter.State.Normal);
            this.result.addAll(beans);
            // Example: a refresh sets page 1, the reply is appended and page becomes 2, so the
            // next scroll load asks for page 2.
            currentPage++;
            // Checks only the page just received, not the accumulated list.
            if (beans.size() == 0) {
                view.showEmpty();
            } else {
                view.dismissEmpty();
            }
        } else if (tag.equals("guardian.dynamic.unread.count")) {
            countBean = (DynamicCountBean) result;
            // Sums the four unread counters; a total of 0 resets the badge to "0" and hides it.
            if (countBean.getDynamic_class_dynamic_count() +
                    countBean.getDynamic_class_notification_count() +
                    countBean.getDynamic_school_dynamic_count() +
                    countBean.getDynamic_school_notification_count()==0){
                mainView.setTag(1,"0");
                mainView.setTagVisible(1,View.INVISIBLE);
                return;
            }
            // Example: counts 2, 1, 0 and 3 show "6". Returns before notifyDataSetChanged because
            // the list is untouched.
            mainView.setTag(1,
                    "" + (countBean.getDynamic_class_dynamic_count() +
                    countBean.getDynamic_class_notification_count() +
                    countBean.getDynamic_school_dynamic_count() +
                    countBean.getDynamic_school_notification_count()));
            mainView.setTagVisible(1,View.VISIBLE);
            return;
        } else if (tag.equals("dynamic.read")){
            if (mainView!=null&&mainView.getTagVisible(1)==View.VISIBLE){
                // Decrements the visible badge: "3" becomes "2", while "1" or less becomes "0" and
                // is hidden. The badge text must parse as an integer.
                if (mainView.getTag(1)!=null&&Integer.valueOf(mainView.getTag(1))>1){
                    mainView.setTag(1,"" +(Integer.valueOf(mainView.getTag(1))-1));
                }else {
                    mainView.setTag(1,"0");
                    mainView.setTagVisible(1,View.INVISIBLE);
                }
            }
        }
        // Reached after list replies, read-mark replies and unknown tags, never after the
        // unread-count reply.
        adapter.notifyDataSetChanged();
    }


    /**
     * 滚动监听
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A Loading footer means a page request is already pending, so a second one is not
            // sent.
            final LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(NoticePresenterImp.this.view.getRecycleList());
            if (state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            mCurrentCounter = NoticePresenterImp.this.result.size();
            //如果已加载数量大于等于总数，就显示没有更多数据啦
            if (mCurrentCounter < TOTAL_COUNTER) {
                RecyclerViewStateUtils.setFooterViewState((Activity) context, NoticePresenterImp.this.view.getRecycleList(), REQUEST_COUNT,
                        LoadingFooter.State.Loading, null);
                getNotice(false);
            } else {
                RecyclerViewStateUtils.setFooterViewState((Activity) context, NoticePresenterImp.this.view.getRecycleList(), REQUEST_COUNT,
                        LoadingFooter.State.TheEnd, null);
            }
        }
    };
}
