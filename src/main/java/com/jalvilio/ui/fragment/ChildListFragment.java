/*
 * Shows a pull-to-refresh list of ChildInfo entries that a ChildListPresenter loads and hands back
 * through the ChildListView callbacks. initData creates the presenter and a list holding one blank
 * ChildInfo. initViewAndEvent wires that same list into a ChildAdapter and asks for a refreshed
 * load. setData then merges results into the list while keeping the blank entry last. Reloads come
 * from a swipe or from any String posted on the default EventBus while the view exists, and the
 * create_family button calls presenter.addChild.
 */
package com.jalvilio.ui.fragment;

import android.app.Activity;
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
import butterknife.OnClick;

import com.elrera.activity.fragment.BaseFragment;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.presenter.ChildListPresenter;
import com.jalvilio.presenter.imp.ChildListPresenterImp;
import com.jalvilio.ui.adapter.ChildAdapter;
import com.jalvilio.view.ChildListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link BaseFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ChildListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChildListFragment extends BaseFragment implements ChildListView,SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ChildAdapter adapter;
    /**
     * Shared with the adapter by reference, so edits made in setData appear once notifyDataChanged
     * runs. Its last item is the blank ChildInfo added in initData or on refresh.
     */
    private List<ChildInfo> data;
    private ChildListPresenter presenter;
    @InjectView(R.id.child_list_refresh)
    SwipeRefreshLayout childListRefresh;
    @InjectView(R.id.child_list)
    RecyclerView childList;
    private String mParam1;
    private String mParam2;
    @InjectView(R.id.not_child)
    LinearLayout notChild;
    private BaseFragment.OnFragmentInteractionListener mListener;

    public ChildListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ChildListFragment.
     */
    public static ChildListFragment newInstance(String param1, String param2) {
        ChildListFragment fragment = new ChildListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when something such as newInstance set them. With the bare
        // constructor, both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time when the host activity does not implement the listener, rethrowing
        // the cast error with the activity's name in the message.
        try {
            mListener = (BaseFragment.OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Uses the data and presenter created in initData, so initData must have run first or the
     * adapter and the load call get null.
     */
    @Override
    protected void initViewAndEvent() {
        adapter = new ChildAdapter(activity,data,presenter);
        childList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        childList.setLayoutManager(manager);
        childListRefresh.setOnRefreshListener(this);
        // The first load is requested as a refresh, so setData resets the list to just the blank
        // entry before adding the results.
        presenter.getChildList(true);
    }

    @Override
    protected int getLayoutViewID() {
        return R.layout.fragment_child;
    }

    @Override
    protected void initData() {
        presenter = new ChildListPresenterImp(activity,this);
        data = new ArrayList<>();
        ChildInfo bean = new ChildInfo();
        // The blank ChildInfo is the list's last entry from the start, and setData inserts loaded
        // children in front of it.
        data.add(bean);
    }

    /**
     * Any String event on the default bus triggers a full refresh, and the string's value is
     * ignored. The same events also reach NotifyListFragment's getNotice while that fragment is
     * registered.
     */
    @Subscribe
    public void getChildList(String isRefresh){
        presenter.getChildList(true);
    }

    @Override
    public void setCLickListener() {

    }

    /**
     * Example: with data = [blank] and beans = [A, B], a refresh clears the list, re-adds the
     * blank and inserts at index 0, giving [A, B, blank]. A later non-refresh load of [C] then
     * inserts at size-1 = 2, giving [A, B, C, blank]. Only an empty list takes the else branch,
     * which prepends beans with no blank entry. The adapter is not told here; notifyDataChanged
     * does that.
     */
    @Override
    public void setData(List<ChildInfo> beans,boolean isRefresh) {
        if(data!= null&&data.size()>0){
            if(isRefresh){
                data.clear();
                ChildInfo bean = new ChildInfo();
                data.add(bean);
            }
            data.addAll(data.size()-1,beans);
        }else{
            data.addAll(0,beans);
        }
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * isShow goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or GONE rather
     * than a flag.
     */
    @Override
    public void showNotFamily(int isShow) {
        notChild.setVisibility(isShow);
    }

    @Override
    public void showRecyclerView(int isShow) {
        childListRefresh.setVisibility(isShow);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(activity,info, Toast.LENGTH_LONG).show();
    }

    /**
     * The null check covers calls after reset has cleared the injected view. Posting queues the
     * change on the view's UI thread, and the spinner's end offset is set from Density.dip2px
     * applied to 48 before refreshing starts.
     */
    @Override
    public void showLoad() {
        if (childListRefresh != null) {
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    childListRefresh.setProgressViewOffset(false,0, Density.dip2px(activity,48.0F));
                    childListRefresh.setRefreshing(true);
                }
            });
        }
    }

    /**
     * Also posted to the same view's queue, so a dismiss issued right after showLoad runs after it
     * and the spinner ends hidden.
     */
    @Override
    public void dismissLoad() {
        if(childListRefresh != null){
            childListRefresh.post(new Runnable() {
                @Override
                public void run() {
                    childListRefresh.setRefreshing(false);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        presenter.getChildList(true);
    }

    /**
     * Registration is tied to the view's lifetime and undone in onDestroyView. EventBus throws
     * when an already registered subscriber registers again, so the two calls must stay paired.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only create_family is handled; clicks from any other id do nothing.
     */
    @OnClick({R.id.create_family})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.create_family:
                presenter.addChild();
                break;
        }
    }
}
