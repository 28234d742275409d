/*
 * Backs the family child list. It loads the user's children and turns item actions, given by
 * position, into screen launches or a dial intent. getChildList chooses between the no-family
 * placeholder and the list, and Success hands the rows to the view and keeps them in result. Every
 * action that takes an index reads result, so it works only after a Success and only for an index
 * inside the list. The view is passed in separately from the context.
 */
package com.jalvilio.presenter.imp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.ChildListInteractor;
import com.jalvilio.interactor.imp.ChildListInteractorImp;
import com.jalvilio.presenter.ChildListPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.card.BindStudentByCodeActivity;
import com.jalvilio.ui.activity.child.AddChildActivity;
import com.jalvilio.ui.activity.child.ChildDetailActivity;
import com.jalvilio.ui.activity.child.ChildDetailNotInSchoolActivity;
import com.jalvilio.ui.activity.child.CwaChildActivity;
import com.jalvilio.ui.activity.family.AddFamilyActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.ChildListView;

import java.util.List;

public class ChildListPresenterImp extends LazyPresenterImp<List<ChildInfo>> implements ChildListPresenter {
    Context c;
    ChildListView view;
    ChildListInteractor interactor;
    List<ChildInfo> result;
    /**
     * Set only when a request is actually sent.
     */
    Boolean isRefresh;
    public ChildListPresenterImp(Context c, ChildListView view) {
        super(c,view);
        this.c = c;
        this.view = view;
        interactor = new ChildListInteractorImp(c,this);
    }

    @Override
    public void initViewAndEvent() {
    }

    @Override
    public void getChildList(boolean isRefresh) {
        // The placeholder appears only when the user has neither a current family nor any entry in
        // family_list. Otherwise the list is shown and requested.
        if (CookicUntil.getUser().getFamily() == null && CookicUntil.getUser().getFamily_list().size()==0){
            view.showNotFamily(View.VISIBLE);
            view.showRecyclerView(View.GONE);
            view.dismissLoad();
        }else{
            view.showNotFamily(View.GONE);
            view.showRecyclerView(View.VISIBLE);
            this.isRefresh = isRefresh;
            view.showLoad();
            if (CookicUntil.getUser() != null) {
                interactor.getChildList(CookicUntil.getUser().getSessionId());
            }
        }
    }

    @Override
    public void joinSchool(int i) {
        // Sends the same extras as ChildDetailPresenterImp.onBinderStu, so the binding screen gets
        // the chosen child's id.
        String childId = result.get(i).getId();
        Intent intent = new Intent(c,BindStudentByCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("form", ChildDetailNotInSchoolActivity.class.getName());
        bundle.putString("childId",childId);
        intent.putExtras(bundle);
        c.startActivity(intent);
    }

    @Override
    public void addChild() {
        // A user without a family that has an id is sent to create a family first instead of
        // adding a child.
        if(CookicUntil.getUser().getFamily() != null && CookicUntil.getUser().getFamily().getId() !=null){
            Intent intent = new Intent(c, AddChildActivity.class);
            c.startActivity(intent);
        }else {
            Intent intent = new Intent(c, AddFamilyActivity.class);
            c.startActivity(intent);
        }
    }

    @Override
    public void callTeacher(int i) {
        ChildInfo info =result.get(i);
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+info.getStudent().getClz().getTeacher().getPhone1()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }


    @Override
    public void askLeave(int i) {
        view.showInfo("该功能暂不开放");
    }

    @Override
    public void queryChildDetail(int i) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("student",result.get(i));
        intent.putExtras(bundle);
        // A child missing either student_id or the student object opens the not-in-school screen.
        // ChildHomeListPresenterImp checks only the object.
        if(result.get(i).getStudent_id() == null || result.get(i).getStudent()==null){
            intent.setClass(c,ChildDetailNotInSchoolActivity.class);
        }else {
            intent.setClass(c,ChildDetailActivity.class);
        }
        c.startActivity(intent);
    }

    @Override
    public void queryCwa(int i,String childId) {
        Intent intent = new Intent(c,CwaChildActivity.class);
        Bundle bundle = new Bundle();
        // The id comes from the caller's argument, while the child object comes from result at
        // position i.
        bundle.putString("childId", childId);
        bundle.putSerializable("student",result.get(i));
        intent.putExtras(bundle);
        c.startActivity(intent);
    }

    @Override
    public void Success(String tag, List<ChildInfo> result) {
        view.dismissLoad();

        if(result != null) {
            view.setData(result,isRefresh);
        }
        view.notifyDataChanged();
        // The first reply adopts the given list itself. Later replies clear it on a refresh and
        // then append, so result follows the positions the view reports.
        if(this.result ==null){
            this.result = result;
        }else {
            if (isRefresh) {
                this.result.clear();
            }
            this.result.addAll(result);
        }
    }
}
