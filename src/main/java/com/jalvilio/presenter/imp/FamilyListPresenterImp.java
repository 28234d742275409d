/*
 * Shows the signed-in user's families in a RecyclerView and opens a family's detail screen when a
 * row is tapped. initViewAndEvent must run before the first reply, because it builds the adapter
 * over the data list that Success fills. Two lists are kept in step: result holds the FamilyInfo
 * objects and data holds one map per family for binding. Both are appended in reply order, so a
 * row position indexes both. The class implements RequestListener itself and shows Exception and
 * Error replies as messages.
 */
package com.jalvilio.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.elrera.activity.adapter.viewholder.DataViewHolder;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.interactor.FamilyInteractor;
import com.jalvilio.interactor.imp.FamilyInteractorImp;
import com.jalvilio.presenter.FamilyListPresenter;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.ui.activity.family.AddFamilyActivity;
import com.jalvilio.ui.activity.family.FamilyDetailInfoActivity;
import com.jalvilio.ui.adapter.MRecyclerAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.view.FamilyListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class FamilyListPresenterImp implements FamilyListPresenter, RequestListener {
    Context context;
    FamilyListView view;
    RecyclerView recyclerView;
    MRecyclerAdapter adapter;
    /**
     * Same order and size as data, so row positions index it directly.
     */
    List<FamilyInfo> result;
    List<Map<String, Object>> data;
    FamilyInteractor interactor;
    boolean isRefresh;

    public FamilyListPresenterImp(Context context) {
        this.context = context;
        this.view = (FamilyListView) context;
        data = new ArrayList<>();
        interactor = new FamilyInteractorImp(context, this);
        result = new ArrayList<>();
    }

    @Override
    public void getFamilyList(boolean isRefresh) {
        // With no own family and an empty family list, the empty state is shown and no request is
        // made.
        if (CookicUntil.getUser().getFamily() == null && CookicUntil.getUser().getFamily_list().size() == 0) {
            view.showNotFamily(View.VISIBLE);
            view.showRecyclerView(View.GONE);
        } else {
            view.showNotFamily(View.GONE);
            view.showRecyclerView(View.VISIBLE);
            this.isRefresh = isRefresh;
            // Without a refresh, replies are appended to what is already listed.
            if (isRefresh) {
                data.clear();
                result.clear();
            }
            String userSession = CookicUntil.getUser().getSessionId();
            interactor.getFamilyList(userSession);
        }
    }

    @Override
    public void initViewAndEvent() {
        recyclerView = view.getList();
        // Binds each map's "name" value to R.id.home_name; the overrides below add click handling
        // and per-row images.
        adapter = new MRecyclerAdapter(context, data, R.layout.activity_family_list_item, new String[]{"name"}, new int[]{R.id.home_name}) {
            @Override
            public void addClickListener(DataViewHolder holder, final int position) {
                holder.setOnCLickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(c, FamilyDetailInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // Opens the detail screen in edit mode only for the family whose id equals
                        // the user's own family id; other families open without edit mode.
                        if (CookicUntil.getUser().getFamily() != null && CookicUntil.getUser().getFamily().getId() != null && result != null && result.get(position).getId().equals(CookicUntil.getUser().getFamily().getId())) {
                            bundle.putString("mode", MethodCode.Mode.EDITFAMILY.getValue());
                        }
                        bundle.putSerializable("family", result.get(position));
                        intent.putExtras(bundle);
                        c.startActivity(intent);
                    }
                });
            }

            @Override
            public void customBinder(DataViewHolder holder, final int position) {
                // R.id.home_master is visible only on the row of the user's own family.
                if (result != null && CookicUntil.getUser().getFamily() != null && result.get(position).getId().equals(CookicUntil.getUser().getFamily().getId())) {
                    holder.findView(R.id.home_master).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.home_master).setVisibility(View.INVISIBLE);
                }
                ImageView head = (ImageView) holder.findView(R.id.home_icon);
                if (result.get(position).getHead_pic() != null) {
                    // The image address is a fixed server prefix plus head_pic plus
                    // CookicUntil.IMG_END_240, cropped to 36 by 36, with family60 as both
                    // placeholder and error image.
                    Picasso.with(c).load("http://www.campus-app.example/yzzs/" + result.get(position).getHead_pic() + CookicUntil.IMG_END_240).centerCrop().resize(36, 36).placeholder(R.drawable.family60).error(R.drawable.family60).into(head);
                } else {
                    head.setImageResource(R.drawable.family60);
                }

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void addFamily() {
        Intent intent = new Intent(context, AddFamilyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void Exception(String tag, VolleyError error) {
        view.dismissLoad();
        view.showInfo(context.getString(R.string.system_error));
    }

    @Override
    public void Error(String tag, String error) {
        view.dismissLoad();
        view.showInfo(error);
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissLoad();
        if (result != null) {
            for (FamilyInfo info : (List<FamilyInfo>) result) {
                // The fastjson round trip turns each FamilyInfo into a Map keyed by its JSON
                // property names, which is where the adapter reads the "name" key.
                String json = JSON.toJSONString(info);
                Map<String, Object> map = (Map<String, Object>) JSON.parse(json);
                data.add(map);
            }
            this.result.addAll((Collection<? extends FamilyInfo>) result);
        }
        // Runs even for a null result, so the list is redrawn after the loading indicator is
        // hidden.
        adapter.notifyDataSetChanged();
    }
}
