/*
 * Registration screen that acts as the RegistView of a RegistPresenterImp. It exposes the phone
 * number, SMS code, both password entries and the checkbox state through getters. Errors come back
 * in two steps per field: setXFaile sets the text and setXError shows or hides it. The presenter
 * can lock and relabel the get-SMS button through setSmsStatus and setSmsText. The get-SMS and
 * submit buttons call presenter.getSms and presenter.regiest. onDestroy stops the presenter's work
 * before the activity is torn down.
 */
package com.jalvilio.ui.activity.login;

import android.app.ProgressDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.RegistPresenter;
import com.jalvilio.presenter.imp.RegistPresenterImp;
import com.jalvilio.view.RegistView;

public class RegistActivity extends BaseActivity implements RegistView {

    @InjectView(R.id.regist_name)
    EditText registName;
    @InjectView(R.id.username_layout)
    TextInputLayout usernameLayout;
    @InjectView(R.id.regist_sms)
    EditText registSms;
    @InjectView(R.id.regist_sms_layout)
    TextInputLayout registSmsLayout;
    @InjectView(R.id.regist_pwd)
    EditText registPwd;
    @InjectView(R.id.pwd_layout)
    TextInputLayout pwdLayout;
    @InjectView(R.id.regist_pwd2)
    EditText registPwd2;
    /**
     * This layout wraps registPwd2, and pwdLayout wraps registPwd; the names do not follow the
     * input they belong to.
     */
    @InjectView(R.id.regist_pwd_layout)
    TextInputLayout registPwdLayout;
    @InjectView(R.id.regist_check)
    CheckBox registCheck;
    @InjectView(R.id.regist_submit)
    Button registSubmit;
    @InjectView(R.id.regist_get_sms)
    Button registGetSms;


    /**
     * Declared as the RegistPresenter interface; onDestroy calls stopThread through it, so that
     * interface must declare stopThread.
     */
    RegistPresenter presenter;
    /**
     * Built in initViewAndEvent; showLoad and dismissLoad handle it still being null.
     */
    ProgressDialog load;
    @Override
    public int getLayoutID() {
        return R.layout.activity_regist;
    }

    @Override
    public void initData() {
        presenter = new RegistPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        AlertHelper helper = new AlertHelper(this);
        load = helper.LoadingAlert();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public String getUserName() {
        return registName.getText().toString();
    }

    @Override
    public String getSms() {
        return registSms.getText().toString();
    }

    @Override
    public String getPwd() {
        return registPwd.getText().toString();
    }

    @Override
    public String getPwd2() {
        return registPwd2.getText().toString();
    }

    /**
     * Reports the checkbox state straight from the widget, so each call reflects the user's
     * current choice.
     */
    @Override
    public boolean getChecked() {
        return registCheck.isChecked();
    }
    @Override
    public void setPhoneFaile(String error) {
        usernameLayout.setError(error);
    }

    @Override
    public void setPwdFaile(String error) {
        pwdLayout.setError(error);
    }

    /**
     * Uses registPwdLayout because that layout wraps the second password input.
     */
    @Override
    public void setPwd2Faile(String error) {
        registPwdLayout.setError(error);
    }

    @Override
    public void setSmsFaile(String error) {
        registSmsLayout.setError(error);
    }

    @Override
    public void setPhoneError(boolean isShow) {
        usernameLayout.setErrorEnabled(isShow);
    }

    @Override
    public void setPwdError(boolean isShow) {
        pwdLayout.setErrorEnabled(isShow);
    }

    @Override
    public void setPwd2Error(boolean isShow) {
        registPwdLayout.setErrorEnabled(isShow);
    }

    @Override
    public void setSmsError(boolean isShow) {
        registSmsLayout.setErrorEnabled(isShow);
    }

    /**
     * Turning off clickability alone does not change how the button looks, so the background
     * switches to colorPrimaryDark while it is locked and back to colorPrimary afterwards.
     */
    @Override
    public void setSmsStatus(boolean clickAble) {
        registGetSms.setClickable(clickAble);
        if(clickAble){
            registGetSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else{
            registGetSms.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void setSmsText(String txt) {
        registGetSms.setText(txt);
    }

    @OnClick({R.id.regist_get_sms, R.id.regist_submit})
    public void onClick(View view) {
        // Views other than the two buttons fall through both checks and do nothing.
        if(view.getId() == R.id.regist_get_sms){
            presenter.getSms();
        }else if(view.getId() == R.id.regist_submit){
            presenter.regiest();
        }
    }

    @Override
    public void showInfo(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoad() {
        if(load != null && !load.isShowing()){
            load.show();
        }
    }

    @Override
    public void dismissLoad() {
        if(load != null && load.isShowing()){
            load.dismiss();
        }
    }

    /**
     * stopThread comes before super.onDestroy, while the activity is still whole.
     */
    @Override
    protected void onDestroy() {
        presenter.stopThread();
        super.onDestroy();
    }
}
