/*
 * Shows the children of one family in a RecyclerView and opens a detail screen when one is tapped.
 * initViewAndEvent must run before getChildList, because it creates the adapter that Success
 * notifies. getChildList requests the children of the family id passed as the "familyId" extra.
 * Success appends one map per child to data, which the adapter renders, and keeps the typed
 * ChildInfo list in result for clicks and image loading. Both lists must stay in the same order,
 * because a row position indexes into each of them.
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

import com.elrera.activity.adapter.viewholder.DataViewHolder;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.ChildListInteractor;
import com.jalvilio.interactor.imp.ChildListInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.child.ChildDetailActivity;
import com.jalvilio.ui.activity.child.ChildDetailNotInSchoolActivity;
import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.FamilyListView;
import com.jalvilio.view.info.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildHomeListPresenterImp extends LazyPresenterImp<List<ChildInfo>> {
    Context context;
    FamilyListView view;
    ChildListInteractor interactor;
    List<ChildInfo> result;
    RecyclerView recyclerView;
    List<Map<String,Object>> data;
    MRecyclerAdapter adapter;
    /**
     * Remembered until the reply arrives, so Success knows whether to clear result.
     */
    private boolean isRefresh;

    public ChildHomeListPresenterImp(Context context) {
        super(context,(ViewInfo)context);
        this.context = context;
        view = (FamilyListView) context;
        data = new ArrayList<>();
        interactor = new ChildListInteractorImp(context,this);

    }

    public void initViewAndEvent() {
        recyclerView = view.getList();
        // The "name" map key is bound to the child_name view automatically, and the icon is set in
        // customBinder.
        adapter = new MRecyclerAdapter(context ,data, R.layout.activity_child_list_item, new String[]{"name"}, new int[]{R.id.child_name}) {
            @Override
            public void addClickListener(DataViewHolder holder, final int position) {
                holder.setOnCLickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A child with a linked student record opens the full detail screen, and
                        // one without it opens the not-in-school screen. Both pass the child under
                        // "student", the key ChildDetailPresenterImp reads.
                        if(ChildHomeListPresenterImp.this.result.get(position).getStudent()!=null){
                            //打开学生详细信息
                            Intent intent = new Intent(c, ChildDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("student",ChildHomeListPresenterImp.this.result.get(position));
                            intent.putExtras(bundle);
                            c.startActivity(intent);
                        }else {
                            //打开未加入学校学生详细信息
                            Intent intent = new Intent(c, ChildDetailNotInSchoolActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("student",ChildHomeListPresenterImp.this.result.get(position));
                            intent.putExtras(bundle);
                            c.startActivity(intent);
                        }
                    }
                });
            }
            @Override
            public void customBinder(DataViewHolder holder, int position) {
                ImageView image = (ImageView) holder.findView(R.id.child_icon);
                // The image address joins a fixed base, the child's head_pic and the
                // CookicUntil.IMG_END_120 suffix. The image is cropped to 60 by 60, and the same
                // default drawable covers both loading and failure.
                Picasso.with(c)
                        .load("http://www.xueshengweishi.com/yzzs/" + ChildHomeListPresenterImp.this.result.get(position).getHead_pic() + CookicUntil.IMG_END_120)
                        .centerCrop().resize(60, 60).placeholder(R.drawable.boy60).error(R.drawable.boy60)
                        .into(image);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }
    public void getChildList(boolean isRefresh) {
        // On a refresh only data is cleared here; result is cleared in Success when the reply
        // arrives.
        if (isRefresh) {
            data.clear();
        }
        this.isRefresh = isRefresh;
        String session = CookicUntil.getUser().getSessionId();
        // The family id is read from the launching Intent on every call, not cached.
        String familyId = ((Activity)context).getIntent().getExtras().getString("familyId");
        interactor.getChildByFamily(session,familyId);
    }


    @Override
    public void Success(String tag, List<ChildInfo> result) {
        view.dismissLoad();
        if (result != null) {
            for (ChildInfo bean : result) {
                data.add(SystemUtils.beanToMap(bean));
            }
        }
        // An empty reply shows a notice, and the adapter is still notified so that a cleared list
        // disappears.
        if(result.size()==0){
            view.showInfo("没有孩子");
        }
        adapter.notifyDataSetChanged();
        // The first reply adopts the given list itself. Later replies clear it on a refresh and
        // then append.
        if(this.result ==null){
            this.result = result;
        }else {
            if(isRefresh) {
                this.result.clear();
            }
            this.result.addAll(result);
        }
    }

}
