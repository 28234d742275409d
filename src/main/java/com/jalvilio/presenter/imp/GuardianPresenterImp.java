/*
 * Presenter for a child's guardian (pickup contact) list, whose Context must be both the Activity
 * and its GuardianView. The constructor reads the "student" ChildInfo and the "childId" extras.
 * initViewAndEvent shares the result list with a GuardAdapter, wrapped in a header/footer adapter.
 * getGuardian fetches guardians through the interactor, and Success, Error and Exception handle
 * the replies by tag. Deleting, adding and editing are allowed only when the session user's family
 * id equals the child's family_id; otherwise a not-admin message is shown. A delete remembers its
 * row index so that the matching reply removes that row.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.cundong.recyclerview.EndlessRecyclerOnScrollListener;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.interactor.GuardianInteractor;
import com.jalvilio.interactor.imp.GuardianInteractorImp;
import com.jalvilio.presenter.GuardianPresenter;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.ui.activity.family.AddGuardianActivity;
import com.jalvilio.ui.activity.weight.LoadingFooter;
import com.jalvilio.ui.activity.weight.until.RecyclerViewStateUtils;
import com.jalvilio.ui.adapter.GuardAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.view.GuardianView;

import java.util.ArrayList;
import java.util.List;

public class GuardianPresenterImp implements GuardianPresenter,RequestListener{
	GuardianInteractor interactor;
	GuardianView view;
	GuardAdapter adapter;
	Context context;
	/**
	 * The same list object is given to GuardAdapter, so changing it and then notifying refreshes
	 * the rows.
	 */
	List<GuardianInfo> result;
	HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter;
	/**
	 * Once 60 guardians are held, endless scrolling stops requesting and shows the end footer.
	 */
	private static final int TOTAL_COUNTER = 60;
	/**
	 * Page size passed to RecyclerViewStateUtils when setting the footer state.
	 */
	private static final int REQUEST_COUNT = 20;
	private int mCurrentCounter = 0;
	ChildInfo bean;
	String childId;
	public GuardianPresenterImp(Context context) {
		this.context = context;
		view = (GuardianView)context;
		interactor = new GuardianInteractorImp(context, this);
		result = new ArrayList<GuardianInfo>();
		bean = (ChildInfo)((Activity)context).getIntent().getExtras().getSerializable("student");
		childId = ((Activity)context).getIntent().getExtras().getString("childId");
	}
	/**
	 * When the list is scrolled to its end, loads more unless the footer already shows Loading.
	 * For example, with 20 held (below 60) the footer becomes Loading and a non-refresh request is
	 * sent; with 60 held the footer becomes TheEnd.
	 */
	private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {


        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // 设置正在加载更多
            LoadingFooter.State state = RecyclerViewStateUtils.getFooterViewState(GuardianPresenterImp.this.view.getRecyclerList());
            if(state == LoadingFooter.State.Loading) {
                Log.d("@Cundong", "the state is Loading, just wait..");
                return;
            }

            mCurrentCounter = result.size();

            if (mCurrentCounter < TOTAL_COUNTER) {
                // loading more
                RecyclerViewStateUtils.setFooterViewState((Activity)context, GuardianPresenterImp.this.view.getRecyclerList(), REQUEST_COUNT, LoadingFooter.State.Loading, null);
                getGuardian(false);
            } else {
                //the end
                RecyclerViewStateUtils.setFooterViewState((Activity)context, GuardianPresenterImp.this.view.getRecyclerList(), REQUEST_COUNT, LoadingFooter.State.TheEnd, null);
            }
        }
    };
	@Override
	public void getGuardian(boolean isRefresh) {
		// A refresh empties the list before the request, but the adapter is notified only when the
		// reply arrives.
		if(isRefresh){
			result.clear();
		}
		view.showLoad();
		String userSession = CookicUntil.getUser().getSessionId();
		interactor.getGuardian(userSession, childId);
		this.isRefresh = isRefresh;
	}
	/**
	 * Row index of the pending delete; -1 means none, and the guardian.delete reply removes a row
	 * only when this is set.
	 */
	int position = -1;
	boolean isRefresh;
	@Override
	public void deleteGuardian(int position) {
		// The user must have a family, and its id must equal the child's family_id.
		if(CookicUntil.getUser().getFamily()!=null&&bean.getFamily_id().equals(CookicUntil.getUser().getFamily().getId())){
			view.showLoad();
			this.position = position;
			String userSession = CookicUntil.getUser().getSessionId();
			GuardianInfo guardian = result.get(position);
			String guardian_id = guardian.getId();
			interactor.deleteGuardian(userSession, guardian_id);
		}else{
			view.showInfo("非家庭管理员不能管理监护人信息");
		}
		
	}
	@Override
	public void onAddClick() {
		// Exactly four guardians blocks adding more; below that, the admin check decides.
		if(result.size()==4){
			view.showInfo("只能添加4位接送人");
		}else{
			if(CookicUntil.getUser().getFamily()!=null&&bean.getFamily_id().equals(CookicUntil.getUser().getFamily().getId())){
				Intent intent = new Intent(context, AddGuardianActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("childId", childId);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}else{
				view.showInfo("非家庭管理员不能管理监护人信息");
			}
		}
	}
	@Override
	public void editGuardian(int position) {
		if(CookicUntil.getUser().getFamily()!=null&&bean.getFamily_id().equals(CookicUntil.getUser().getFamily().getId())){
			Intent intent = new Intent(context, AddGuardianActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("guardian", result.get(position));
			// The edit path passes the guardian and the EDITGURADIAN mode, while onAddClick passes
			// only childId.
			bundle.putString("mode", MethodCode.Mode.EDITGURADIAN.getValue());
			intent.putExtras(bundle);
			context.startActivity(intent);
		}else{
			view.showInfo("非家庭管理员不能管理监护人信息");
		}
	}

	@Override
	public void initViewAndEvent() {
		adapter = new GuardAdapter(context,result,this);
		mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
		view.getRecyclerList().setAdapter(mHeaderAndFooterRecyclerViewAdapter);
	}
	@Override
	public void Success(String tag, Object result) {
		view.dismissLoad();
		if(tag.equals("guardian.guardian.list")){
			if(result!=null){
				if(((List<GuardianInfo>)result).size()==0){
					view.showInfo("没有添加联系人");
				}
				// Replies are appended, so only a refresh in getGuardian stops rows from
				// repeating.
				this.result.addAll((List<GuardianInfo>)result);
				adapter.notifyDataSetChanged();
			}else{
				view.showInfo("数据加载错误");
			}
		}else if(tag.equals("guardian.delete")){
			if(position!=-1){
				// Removes the row by its stored index; position keeps that value afterwards.
				this.result.remove(position);
				adapter.notifyDataSetChanged();
				// The delete reply object is shown to the user as text through toString.
				view.showInfo(result.toString());
			}
		}
		
	}
	@Override
	public void Error(String tag, String error) {
		view.dismissLoad();
		view.showInfo(error);
	}
	@Override
	public void Exception(String tag, VolleyError error) {
		view.dismissLoad();
		// Network failures show the generic system_error string rather than Volley's message.
		view.showInfo(context.getString(R.string.system_error));
	}
}
