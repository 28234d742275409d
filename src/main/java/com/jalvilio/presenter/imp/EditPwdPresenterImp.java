/*
 * Checks the old and new password fields of an EditPwdView and, if they pass, asks
 * EditPwdInteractor to change the password for the current session. Replies come back through
 * Error, which shows the message on the old-password field, and Success, which confirms the change
 * and saves the new password in the "login" SharedPreferences. Several presenter methods here have
 * empty bodies or return a constant false.
 */
package com.jalvilio.presenter.imp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.jalvilio.interactor.EditPwdInteractor;
import com.jalvilio.interactor.imp.EditPwdInteractorImp;
import com.jalvilio.presenter.EditPwdPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.EditPwdView;
import com.jalvilio.view.info.ViewInfo;

public class EditPwdPresenterImp extends LazyPresenterImp implements EditPwdPresenter {
    Context context;
    EditPwdView view;
    EditPwdInteractor interactor;

    public EditPwdPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        this.view = (EditPwdView) context;
        interactor = new EditPwdInteractorImp(context, this);

    }

    @Override
    public void editPwd() {
        // The && short-circuits, so the new-password fields are checked only after the old
        // password passes, and the loading indicator appears only after both pass.
        if (checkOldPwd(view.getOldPwd()) && checkPwd(view.getNewPwd(), view.getNewPwd2())) {
            String userSession = CookicUntil.getUser().getSessionId();
            view.showLoad();
            interactor.editPwdByOldPwd(userSession, view.getNewPwd(), view.getOldPwd());
        }
    }

    @Override
    public void regiest() {

    }

    @Override
    public void login() {

    }

    @Override
    public void getSms() {

    }

    @Override
    public void bindToken() {

    }

    @Override
    public boolean checkSms(String sms) {
        return false;
    }

    @Override
    public void stopThread() {

    }

    @Override
    public boolean checkPhone(String phone) {
        return false;
    }

    @Override
    public boolean checkOldPwd(String oldPwd) {
        boolean flag = true;
        if (TextUtils.isEmpty(oldPwd)) {
            view.setOldPwd("原始密码不可为空", true);
            flag = false;
        } else if (SystemUtils.checkPwd(oldPwd)) {
            view.setOldPwd("原始密码长度在6~16位之间", true);
            flag = false;
        } else {
            // Clears any earlier error shown on the field.
            view.setOldPwd("", false);
        }
        return flag;
    }

    @Override
    public boolean checkPwd(String... pwd) {
        boolean flag = true;
        String pwd1 = pwd[0];
        String pwd2 = pwd[1];
        if (TextUtils.isEmpty(pwd1)) {
            flag = false;
            view.setNewPwd("用户密码不能为空", true);
        } else if (TextUtils.isEmpty(pwd2)) {
            flag = false;
            view.setNewPwd2("用户密码不能为空", true);
        } else {
            if (SystemUtils.checkPwd(pwd1)) {
                view.setNewPwd("新密码长度在6~16位之间", true);
                flag = false;
            } else if (SystemUtils.checkPwd(pwd2)) {
                flag = false;
                view.setNewPwd2("新密码长度在6~16位之间", true);
            } else if (!pwd1.equals(pwd2)) {
                flag = false;
                view.setNewPwd2("两次密码不相同", true);
            } else {
                view.setNewPwd("", false);
                view.setNewPwd2("", false);
            }
        }
        return flag;
    }

    @Override
    public void Exception(String tag, VolleyError error) {
        super.Exception(tag, error);
    }

    @Override
    public void Error(String tag, String error) {
        view.dismissLoad();
        // The server's error text is shown on the old-password field.
        view.setOldPwd(error, true);
    }

    @Override
    public void Success(String tag, Object result) {
        view.dismissLoad();
        view.showInfo("密码修改成功");
        // Reads the new password back from the view rather than from a saved copy; commit writes
        // synchronously.
        SharedPreferences preferences = context.getSharedPreferences("login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("passWord", view.getNewPwd());
        editor.commit();
    }
}
