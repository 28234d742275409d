/*
 * Loads a child's scores through ChildScoreInteractorImp and feeds them to a ChildScoreAdapter
 * shown by the ChildScoreView. The context must be an Activity that also implements ChildScoreView
 * and whose intent extras hold "studentId". initViewAndEvent must run before the first Success,
 * because it creates the adapter over the shared result list that Success later fills.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.bean.entity.ChildScoreInfo;
import com.jalvilio.interactor.ChildScoreInteractor;
import com.jalvilio.interactor.imp.ChildScoreInteractorImp;
import com.jalvilio.presenter.ChildScorePresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.adapter.ChildScoreAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.ChildScoreView;
import com.jalvilio.view.info.ViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @type presenter  孩子成绩
 */
public class ChildScorePresenterImp extends LazyPresenterImp<List<ChildScoreInfo>> implements ChildScorePresenter {
    ChildScoreView view;
    ChildScoreInteractor interactor;
    ChildScoreAdapter adapter;
    Context context;
    /**
     * This list backs the adapter. It is changed in place and never replaced, so the adapter
     * always sees the current rows.
     */
    List<ChildScoreInfo> result;
    /**
     * Records the mode of the latest getChildScore call. In refresh mode, old rows are cleared
     * before new ones are appended; otherwise new rows are added after the existing ones.
     */
    boolean isRefresh;
    String className;
    public ChildScorePresenterImp(Context context, ViewInfo view) {
        super(context, view);
        this.context=context;
        this.view=(ChildScoreView)context;
        result=new ArrayList<>();
        interactor=new ChildScoreInteractorImp(context,this);
    }

    @Override
    public void getChildScore(boolean isRefresh) {

        if(isRefresh){
            view.showLoad();
        }
        String studentId = ((Activity)context).getIntent().getExtras().getString("studentId");
        interactor.getChildScore(CookicUntil.getUser().getSessionId(),studentId);
        this.isRefresh=isRefresh;
    }

    @Override
    public void initViewAndEvent(ChildInfo bean) {
        className=bean.getStudent().getClz().getName();
        adapter=new ChildScoreAdapter(context,result,null,className);
        view.setAdapter(adapter);
    }

    @Override
    public void Success(String tag, List<ChildScoreInfo> result) {
        view.dismissLoad();
        // A null or empty reply shows the no-data message and returns early, so the existing rows
        // stay in place even during a refresh.
        if(result==null||result.size()==0){
            view.showInfo("暂无数据");
            return;
        }
        if(isRefresh){
            this.result.clear();
        }
        this.result.addAll(result);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void Error(String tag, String error) {
        super.Error(tag, error);
        view.showInfo(error);
    }

    @Override
    public void Exception(String tag, VolleyError error) {
        super.Exception(tag, error);
    }
}
