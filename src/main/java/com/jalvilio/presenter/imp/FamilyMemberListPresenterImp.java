/*
 * Presenter for a family-member list screen, whose Context must be both the Activity and its
 * FamilyListView. initViewAndEvent builds the adapter and must run before getFamliyMember, which
 * notifies that adapter. Requests go through the interactor using the session id and the
 * "familyId" intent extra, and replies come back through Success by tag. Each member is kept twice
 * under the same row index: as a fastjson map in data for the adapter, and as a bean in result for
 * clicks and avatars. The "mode" extra decides whether a tap hands over the admin role or opens
 * the member's profile.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.elrera.activity.adapter.viewholder.DataViewHolder;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.interactor.imp.FamilyMemberInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.user.UserInfoActivity;
import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.view.FamilyListView;
import com.jalvilio.view.info.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FamilyMemberListPresenterImp extends LazyPresenterImp {
	Context context;
	FamilyListView view;
	RecyclerView recyclerView;
	MRecyclerAdapter adapter;
	/**
	 * Rows shown by the adapter, one map per member bean; the adapter binds each map's "name" key
	 * to child_name.
	 */
	List<Map<String, Object>> data;
	/**
	 * Member beans read by row position for sex, id and the profile extra; null until the first
	 * list reply, which is then kept as this list itself.
	 */
	List<User_Guardian_Bean> result;
	FamilyMemberInteractorImp interactor;
	/**
	 * Set only in the constructor; true when the mode extra equals CHANGEPARENT, so that a row tap
	 * calls changeAdmin instead of opening UserInfoActivity.
	 */
	boolean changedParent = false;
	private boolean isRefresh;
	public FamilyMemberListPresenterImp(Context context) {
		super(context,(ViewInfo)context);
		this.context = context;
		view = (FamilyListView)context;
		data = new ArrayList<Map<String,Object>>();
		interactor = new FamilyMemberInteractorImp(context, this);
		// The launching intent must carry extras; a missing mode extra leaves changedParent false.
		if(((Activity)context).getIntent().getExtras().getString("mode")!=null&&
		 ((Activity)context).getIntent().getExtras().getString("mode").equals(MethodCode.Mode.CHANGEPARENT.getValue())){
			changedParent = true;
		}
	}

	/**
	 * Creates the adapter over data and attaches it to the view's RecyclerView with a vertical
	 * LinearLayoutManager.
	 */
	public void initViewAndEvent() {
		recyclerView = view.getList();
		adapter = new MRecyclerAdapter(context, data, R.layout.activity_child_list_item, new String[]{"name"}, new int[]{R.id.child_name}) {
			
			@Override
			public void customBinder(DataViewHolder holder, final int position) {
				ImageView head = (ImageView)holder.findView(R.id.child_icon);
				// A row with a head_pic key loads that picture at 100x100, using the sex-specific
				// drawable as placeholder and error image: sex 1 uses woman60 and any other value
				// uses man60.
				if(data.get(position).get("head_pic")!=null){
				if(result.get(position).getSex()==1){//显示图片
					Picasso.with(context).load("http://www.photos.example/app/"+data.get(position).get("head_pic")+CookicUntil.IMG_END_240).centerCrop().resize(100, 100).placeholder(R.drawable.woman60).error(R.drawable.woman60).into(head);
				}else{
					Picasso.with(context).load("http://www.photos.example/app/"+data.get(position).get("head_pic")+CookicUntil.IMG_END_240).centerCrop().resize(100, 100).placeholder(R.drawable.man60).error(R.drawable.man60).into(head);
				}
				}else{
					// Cancelling first stops a load that started for a recycled holder from later
					// replacing the default boy60 icon.
					Picasso.with(context).cancelRequest(head);
					head.setImageResource(R.drawable.boy60);
				}
			}

			@Override
			public void addClickListener(DataViewHolder holder, final int position) {
				holder.setOnCLickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(changedParent){
							// Hands the admin role to the tapped member; the reply arrives in
							// Success under family.patriarch.change.
							changeAdmin(result.get(position).getId());
						}else {
							Intent intent = new Intent(c, UserInfoActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", result.get(position));
							intent.putExtras(bundle);
							c.startActivity(intent);
						}
					}
				});
				
			}
		};
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * A refresh empties the shown rows now, but result is emptied only when the response arrives
	 * (see Success). The flag is stored so Success knows which to do.
	 */
	public void getFamliyMember(boolean isRefresh) {
		// A refresh clears the shown rows at once, so the reply's maps replace them rather than
		// being appended to them.
		if(isRefresh) {
			data.clear();
			adapter.notifyDataSetChanged();
		}
		this.isRefresh = isRefresh;
		String session = CookicUntil.getUser().getSessionId();
		String familyId = ((Activity)context).getIntent().getExtras().getString("familyId");
				
		interactor.getFamilyMember(session, familyId);
	}

	@Override
	public void Success(String tag, Object result) {
		view.dismissLoad();
		if(tag.equals("family.member.list")){
			if(result!=null){
				// Each bean is serialised to JSON and parsed back, giving the adapter a plain map
				// keyed by the bean's property names.
				for(User_Guardian_Bean bean : (List<User_Guardian_Bean>)result){
					String json = JSON.toJSONString(bean);
					@SuppressWarnings("unchecked")
					Map<String, Object> map = (Map<String, Object>) JSON.parse(json);
					data.add(map);
				}
			}
			if(((List<User_Guardian_Bean>)result).size()==0){
				view.showInfo("没有成员");
			}
			adapter.notifyDataSetChanged();
			// The first reply becomes result itself. Later replies append, and a refresh clears
			// result first so its indices match data. For example, after a refresh that returns 3
			// members, both lists hold 3 entries.
			if(this.result==null){
				this.result = (List<User_Guardian_Bean>)result;
			}else{
				if(isRefresh)this.result.clear();
				this.result.addAll((List<User_Guardian_Bean>)result);
			}
		}else if(tag.equals("family.patriarch.change")){
			// Clears the cached user's family and closes the screen once the handover succeeds.
			CookicUntil.getUser().setFamily(null);
			view.showInfo("监护人移交完成");
			((Activity)context).finish();
		}
	}
	public void changeAdmin(String new_patriarch_id){
		String session = CookicUntil.getUser().getSessionId();
		String familyId = ((Activity)context).getIntent().getExtras().getString("familyId");
				
		interactor.changeAdmin(session, familyId,new_patriarch_id);
	}
	

}
