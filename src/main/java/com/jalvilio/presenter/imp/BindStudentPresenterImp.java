/*
 * Drives a screen that binds a student record to a child. The constructor reads the student code
 * and the child id from the launching Intent's extras. getStu loads the student for that code, and
 * either bind method sends the link request through the card interactor. Replies come back through
 * Success, Error and Exception, keyed by a request tag. The student field is set in Success for
 * "guardian.student.get" and must be present before bindStuByStu runs, because that method reads
 * its id.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.jalvilio.bean.StudentBean;
import com.jalvilio.interactor.imp.CardInteractorImp;
import com.jalvilio.interactor.imp.StudentInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.BinderChildView;
import com.jalvilio.view.info.ViewInfo;

import de.greenrobot.event.EventBus;

public class BindStudentPresenterImp extends LazyPresenterImp {
    CardInteractorImp interactor;
    StudentInteractorImp stuInteractor;
    BinderChildView view;
    Context context;
    String imei;
    StudentBean student;
    String childId;
    /**
     * The context must be an Activity that implements both ViewInfo and BinderChildView, since it
     * is cast to each of them.
     */
    public BindStudentPresenterImp(Context context) {
        super(context,(ViewInfo)context);
        view = (BinderChildView) context;
        this.context = context;
        interactor = new CardInteractorImp(context,this);
        stuInteractor = new StudentInteractorImp(context,this);
        imei = ((Activity) context).getIntent().getExtras().getString("student_code");
        childId =((Activity) context).getIntent().getExtras().getString("childId");
    }
    public void bindStu() {
        String userSession = CookicUntil.getUser().getSessionId();
        // With no child id, no request is sent and only a message is shown.
        if(childId == null){
            view.showInfo("孩子id为空,数据异常，请关闭重试");
        }else {
            view.showSubmit();
            interactor.bindCard(userSession,childId,imei);
        }
    }

    /**
     * Binds by the loaded student's id rather than by the raw code, so getStu must have succeeded
     * first.
     */
    public void bindStuByStu() {
        String userSession = CookicUntil.getUser().getSessionId();
        if(childId == null){
            view.showInfo("孩子id为空,数据异常，请关闭重试");
        }else {
            view.showSubmit();
            interactor.bindCardByStu(userSession,childId,student.getId());
        }
    }

    public void getStu() {
        String userSession = CookicUntil.getUser().getSessionId();
        // The null check here is on the student code, though the message text is the same one used
        // for a missing child id.
        if(imei == null){
            view.showInfo("孩子id为空,数据异常，请关闭重试");
        }else {
            view.showLoad();
            stuInteractor.getStu(userSession,imei);
        }
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissLoad();
        view.dismissSubmit();
        if(tag.equals("guardian.student.get")){
            student = (StudentBean) result;
            view.refreshStu(student);
        }else if(tag.equals("student.child.bind")){
            view.showInfo("学生绑定成功");
            EventBus.getDefault().post("true");
            ((Activity)context).finishAffinity();
        }
    }

    @Override
    public void Error(String tag, String error) {
        // A failed student lookup closes the screen, since nothing can be bound without it. Any
        // other failure keeps the screen open so the user can retry.
        if(tag.equals("guardian.student.get")){
            view.showInfo(error);
            ((Activity)context).finish();
        }else {
            view.dismissSubmit();
            view.showInfo(error);
        }

    }

    @Override
    public void Exception(String tag, VolleyError error) {
        // Lets the base handler act first, then hides the submit indicator and shows the view's
        // generic error state.
        super.Exception(tag, error);
        view.dismissSubmit();
        view.showError();
    }
}
