/*
 * Routes the child detail screen's actions to other screens. initViewAndEvent must run first,
 * because it reads the ChildInfo from the "student" extra into bean, and the click handlers read
 * bean. Most handlers build an Intent carrying the child, its id or a school id as extras and
 * start the matching activity. The phone handler opens the dialer with the class teacher's number,
 * and the edit handler checks family ownership first. No network requests are made here.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.presenter.ChildDetailPresenter;
import com.jalvilio.ui.activity.card.BindStudentByCodeActivity;
import com.jalvilio.ui.activity.card.CardListActivity;
import com.jalvilio.ui.activity.child.AddChildActivity;
import com.jalvilio.ui.activity.child.ChildDetailNotInSchoolActivity;
import com.jalvilio.ui.activity.child.ContactActivity;
import com.jalvilio.ui.activity.child.CwaChildActivity;
import com.jalvilio.ui.activity.family.GuardianActivity;
import com.jalvilio.ui.activity.school.SchoolDetailActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;
import com.jalvilio.view.ChildDetailView;

public class ChildDetailPresenterImp implements ChildDetailPresenter{
    ChildDetailView view;
    Context context;
    ChildInfo bean;
    /**
     * The context must be an Activity implementing ChildDetailView, since it is cast to that type.
     */
    public ChildDetailPresenterImp(Context context) {
        this.context = context;
        view = (ChildDetailView) context;
    }

    @Override
    public void initViewAndEvent() {
        bean = (ChildInfo) ((Activity) context).getIntent().getExtras().getSerializable("student");
        view.setTitle(bean.getName());
        view.refreshView(bean);
    }

    @Override
    public void onCallPhoneClick() {
        // Walks from student to class to teacher to find phone1. ACTION_DIAL opens the dialer with
        // the number filled in and does not place the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+bean.getStudent().getClz().getTeacher().getPhone1()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCawClick() {
        Intent intent = new Intent(context,CwaChildActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("childId", bean.getId());
        // The next screen receives both the child id under "childId" and the whole child under
        // "student".
        bundle.putSerializable("student",bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCardListClick() {
        Intent intent = new Intent(context,CardListActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putSerializable("student",bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onContactListClick() {
        Intent intent = new Intent(context,ContactActivity.class);
        Bundle bundle = new Bundle();
        // Passes the class's school_id as the "schoolId" extra, which is the key
        // ContactPresenterImp reads.
        bundle.putString("schoolId",bean.getStudent().getClz().getSchool_id());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSettingClick() {

    }

    @Override
    public void onGuardianListClick() {
        Intent intent = new Intent(context,GuardianActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("childId",bean.getId());
        bundle.putSerializable("student",bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onSchoolDetailCLick() {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        Bundle bundle = new Bundle();
        // Here the school id comes from the nested school object, whereas the contact list uses
        // the class's school_id field.
        bundle.putString("schoolId",bean.getStudent().getClz().getSchool().getId());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onEditClick() {
        // Editing is allowed only when the user has a family whose id equals the child's
        // family_id. The child goes under "object", and the EDITCHILD value goes under "mode".
        if(CookicUntil.getUser().getFamily()!=null && CookicUntil.getUser().getFamily().getId().equals(bean.getFamily_id())){
            Intent intent = new Intent(context,AddChildActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("object", bean);
            bundle.putString("mode", MethodCode.Mode.EDITCHILD.getValue());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }else {
            view.showInfo("非管理员用户不能修改孩子信息");
        }

    }

    @Override
    public void onBinderStu() {
        // Passes the child id under "childId" and the not-in-school detail class name under
        // "form". ChildListPresenterImp.joinSchool builds the same extras.
        String childId = bean.getId();
        Intent intent = new Intent(context,BindStudentByCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("form", ChildDetailNotInSchoolActivity.class.getName());
        bundle.putString("childId",childId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onAskLeave() {
        view.showInfo("该功能暂不开放");
    }
}
