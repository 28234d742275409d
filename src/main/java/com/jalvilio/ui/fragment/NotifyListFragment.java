/*
 * Shows a pull-to-refresh list of notices whose adapter comes in from outside through setAdpater.
 * initData creates a NoticePresenter, and initViewAndEvent sets up the list, lets the presenter
 * prepare, then requests a refreshed load. Reloads also come from a swipe, from the String "true"
 * posted on the default EventBus while the view exists, and from NoticeBroadcast. The empty-state
 * methods toggle the host MainActivity's tag at index 1, so the host must be a MainActivity.
 */
package com.jalvilio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.adapter.BaseViewHolderAdapter;
import com.elrera.activity.fragment.BaseFragment;
import com.jalvilio.R;
import com.jalvilio.presenter.NoticePresenter;
import com.jalvilio.presenter.imp.NoticePresenterImp;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.adapter.decoration.DividerItem;
import com.jalvilio.view.NoticeView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link NotifyListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotifyListFragment extends BaseFragment implements NoticeView,SwipeRefreshLayout.OnRefreshListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.notice_list)
    RecyclerView noticeList;
    @InjectView(R.id.notice_refresh)
    SwipeRefreshLayout noticeRefresh;
    private String mParam1;
    private String mParam2;
    /**
     * Created in initData; read by the load paths, the swipe handler and NoticeBroadcast.
     */
    NoticePresenter presenter;
    @InjectView(R.id.not_notice)
    LinearLayout notNotice;
    private BaseFragment.OnFragmentInteractionListener mListener;

    public NotifyListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotifyListFragment.
     */
    public static NotifyListFragment newInstance(String param1, String param2) {
        NotifyListFragment fragment = new NotifyListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when something such as newInstance set them; otherwise both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void initViewAndEvent() {
        // No adapter is set here, so the list shows nothing until setAdpater is called.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        noticeList.setLayoutManager(manager);
        noticeRefresh.setOnRefreshListener(this);
        noticeList.addItemDecoration(new DividerItem(getActivity(),0));
        // The presenter prepares before the first load, so whatever it sets up is in place when
        // getNotice starts.
        presenter.initViewAndEvent();
        // Goes through the bus handler with "true", so the first load takes the same path as
        // posted events.
        getNotice("true");
    }

    @Override
    protected int getLayoutViewID() {
        return R.layout.fragment_notify_list;
    }

    @Override
    protected void initData() {
        // Must run before initViewAndEvent, which calls the presenter.
        presenter = new NoticePresenterImp(activity,this);
    }


    @Override
    public void setCLickListener() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  super.onCreateView(inflater, container, savedInstanceState);
        // Paired with the unregister in onDestroyView; EventBus throws when an already registered
        // subscriber registers again.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the exact string "true" starts a refreshed load. Other String events on the default
     * bus, which ChildListFragment also receives, are ignored here.
     */
    @Subscribe
    public void getNotice(String isInit){
        if(isInit.equals("true"))
            presenter.getNotice(true);
    }

    @Override
    public RecyclerView getRecycleList() {
        return noticeList;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setAdpater(BaseViewHolderAdapter adapter) {
        noticeList.setAdapter(adapter);
    }

    /**
     * Besides showing the empty view, this hides the host's tag at index 1. The cast to
     * MainActivity throws ClassCastException under any other host.
     */
    @Override
    public void showEmpty() {
        notNotice.setVisibility(View.VISIBLE);
        ((MainActivity)activity).setTagVisible(1, View.INVISIBLE);
    }

    @Override
    public void dismissEmpty() {
        notNotice.setVisibility(View.GONE);
        // The tag is shown again only when it is non-null and not "0"; otherwise it stays as it
        // was, for example invisible after showEmpty.
        String tag = ((MainActivity)activity).getTag(1);
        if(tag!=null&&!tag.equals("0"))
            ((MainActivity)activity).setTagVisible(1, View.VISIBLE);
    }



    @Override
    public void showInfo(String info) {
        Toast.makeText(activity,info,Toast.LENGTH_LONG).show();
    }

    /**
     * Posted to the view's queue, so the spinner change runs on the UI thread in the same order as
     * dismissLoad calls.
     */
    @Override
    public void showLoad() {
        noticeRefresh.post(new Runnable() {
            @Override
            public void run() {
                noticeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void dismissLoad() {
        noticeRefresh.post(new Runnable() {
            @Override
            public void run() {
                noticeRefresh.setRefreshing(false);
            }
        });
    }


    @Override
    public void onRefresh() {
        presenter.getNotice(true);
    }
    /**
     * Reloads notices as a refresh on any intent it receives, provided initData has already
     * created the presenter.
     */
    class NoticeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(NotifyListFragment.this!=null&&presenter!=null){
                presenter.getNotice(true);
            }
        }
    }
}
