/*
 * Login screen that acts as the LoginView of a LoginPresenterImp: the presenter reads the user
 * name and password through the getters and reports back through field errors, toasts and a
 * loading dialog. The sign-in button starts presenter.login. The register text opens
 * RegistActivity and waits for a result. The forgot-password text opens ForgetPwdActivity without
 * waiting for one. When registration returns the result code 200, onActivityResult fills in the
 * returned credentials and logs in straight away.
 */
package com.jalvilio.ui.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.LoginPresenter;
import com.jalvilio.presenter.imp.LoginPresenterImp;
import com.jalvilio.view.LoginView;

public class LoginActivity extends BaseActivity implements LoginView, View.OnClickListener{

    @InjectView(R.id.login_logo)
    ImageView loginLogo;
    @InjectView(R.id.email)
    EditText email;
    @InjectView(R.id.password)
    EditText password;
    @InjectView(R.id.email_sign_in_button)
    Button emailSignInButton;
    @InjectView(R.id.login_regist)
    TextView loginRegist;
    @InjectView(R.id.login_forget)
    TextView loginForget;
    @InjectView(R.id.email_login_form)
    LinearLayout emailLoginForm;
    @InjectView(R.id.username_layout)
    TextInputLayout usernameLayout;
    @InjectView(R.id.password_layout)
    TextInputLayout passwordLayout;
    /**
     * Created in initViewAndEvent; null before that, which the show and dismiss methods check for.
     */
    ProgressDialog load;
    LoginPresenter presenter;

    @Override
    public int getLayoutID() {

        return R.layout.activity_login;
    }

    @Override
    public void initViewAndEvent() {
        AlertHelper alert = new AlertHelper(this);
        load = alert.LoadingAlert();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void initData() {
        presenter = new LoginPresenterImp(this);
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
     * Sets the message only; setUserNameError controls whether it is shown.
     */
    @Override
    public void userNameFailed(String error) {
        usernameLayout.setError(error);
    }
    @Override
    public void pwdFailed(String error) {
        passwordLayout.setError(error);
    }
    @Override
    public void setUserNameError(boolean isError) {
        usernameLayout.setErrorEnabled(isError);
    }
    @Override
    public void setPwdError(boolean isError) {
        passwordLayout.setErrorEnabled(isError);
    }

    @Override
    public String getUserName() {
        return email.getText().toString();
    }

    @Override
    public String getPwd() {
        return password.getText().toString();
    }



    @OnClick({R.id.email_sign_in_button, R.id.login_regist, R.id.login_forget})
    @Override
    public void onClick(View v) {
        // Only the register and forgot-password branches give the intent a target class.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.email_sign_in_button:
                presenter.login();
                break;
            case R.id.login_regist:
                    intent.setClass(this,RegistActivity.class);
                    // Request code 200 is what onActivityResult checks to recognise the return
                    // from registration.
                    startActivityForResult(intent, 200);
                break;
            case R.id.login_forget:
                intent.setClass(this,ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 200; any other pair, such as a
        // cancelled registration, skips auto-login.
        if(requestCode == 200 && resultCode == 200){
            Bundle bundle = data.getExtras();
            // The extras "userName" and "passWord" are written into the fields before login is
            // called, so getUserName and getPwd return them.
            email.setText(bundle.getString("userName"));
            password.setText(bundle.getString("passWord"));
            presenter.login();
        }
        // super runs for every result, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
