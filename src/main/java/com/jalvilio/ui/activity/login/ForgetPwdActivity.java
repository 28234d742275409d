/*
 * Screen for resetting a password with a phone number, an SMS code and a new password, acting as
 * the ForgetPwdView of a ForgetPwdPresenterImp. The presenter reads input through the getters. It
 * reports problems with two calls per field: one sets the error text (setXFaile) and one turns the
 * error display on or off (setXError). Through setSmsStatus and setSmsText it can lock and relabel
 * the get-SMS button. The loading dialog is made in initViewAndEvent. onDestroy calls
 * presenter.stopThread before the activity goes away.
 */
package com.jalvilio.ui.activity.login;

import android.app.ProgressDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.imp.ForgetPwdPresenterImp;
import com.jalvilio.view.ForgetPwdView;

public class ForgetPwdActivity extends BaseActivity implements ForgetPwdView{

    @InjectView(R.id.forget_name)
    EditText forgetName;
    @InjectView(R.id.username_layout)
    TextInputLayout usernameLayout;
    @InjectView(R.id.forget_sms)
    EditText forgetSms;
    @InjectView(R.id.forget_sms_layout)
    TextInputLayout forgetSmsLayout;
    @InjectView(R.id.forget_get_sms)
    Button forgetGetSms;
    @InjectView(R.id.forget_pwd)
    EditText forgetPwd;
    @InjectView(R.id.pwd_layout)
    TextInputLayout pwdLayout;
    @InjectView(R.id.forget_submit)
    Button forgetSubmit;

    /**
     * Null until initViewAndEvent; the show and dismiss methods check for that.
     */
    ProgressDialog load;
    ForgetPwdPresenterImp presenter;
    @Override
    public int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initData() {
        presenter = new ForgetPwdPresenterImp(this);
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
    public String getPhone() {
        return forgetName.getText().toString();
    }

    @Override
    public String getSms() {
        return forgetSms.getText().toString();
    }

    @Override
    public String getPwd() {
        return forgetPwd.getText().toString();
    }

    /**
     * Sets only the message; setPhoneError decides whether it is shown.
     */
    @Override
    public void setPhoneFaile(String error) {
        usernameLayout.setError(error);
    }

    @Override
    public void setPwdFaile(String error) {
        pwdLayout.setError(error);
    }

    @Override
    public void setSmsFaile(String error) {
        forgetSmsLayout.setError(error);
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
    public void setSmsError(boolean isShow) {
        forgetSmsLayout.setErrorEnabled(isShow);
    }

    /**
     * The colour gives a visible cue: colorPrimary when the button can be pressed,
     * colorPrimaryDark when it cannot.
     */
    @Override
    public void setSmsStatus(boolean clickAble) {
        forgetGetSms.setClickable(clickAble);
        if(clickAble){
            forgetGetSms.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }else{
            forgetGetSms.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void setSmsText(String txt) {
            forgetGetSms.setText(txt);
    }

    @OnClick({R.id.forget_get_sms, R.id.forget_submit})
    public void onClick(View view) {
        // The SMS button asks for a code and submit sends the reset through presenter.regiest; any
        // other id is ignored.
        if(view.getId() == R.id.forget_get_sms){
            presenter.getSms();
        }else if(view.getId() == R.id.forget_submit){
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
     * The presenter is stopped first, while this activity and its views still exist, and only then
     * does super tear the activity down.
     */
    @Override
    protected void onDestroy() {
        presenter.stopThread();
        super.onDestroy();
    }
}
