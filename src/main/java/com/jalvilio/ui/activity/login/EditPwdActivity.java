/*
 * Screen where the user changes a password: it reads the old password and two new entries, and
 * shows per-field errors on their TextInputLayouts, a loading dialog and toasts. All of this is
 * done at the request of an EditPwdPresenterImp, which receives this activity as its EditPwdView.
 * Clicking submit only calls presenter.editPwd. initData creates both presenter and helper, and
 * initActionbar then builds the dialog from helper, so initData must run before initActionbar.
 */
package com.jalvilio.ui.activity.login;

import android.app.AlertDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.EditPwdPresenter;
import com.jalvilio.presenter.imp.EditPwdPresenterImp;
import com.jalvilio.view.EditPwdView;

public class EditPwdActivity extends BaseActivity implements EditPwdView ,View.OnClickListener{

    @InjectView(R.id.old_pwd)
    EditText oldPwd;
    @InjectView(R.id.pwd1)
    EditText pwd1;
    @InjectView(R.id.pwd1_layout)
    TextInputLayout pwd1Layout;
    @InjectView(R.id.pwd2)
    EditText pwd2;
    @InjectView(R.id.pwd2_layout)
    TextInputLayout pwd2Layout;
    @InjectView(R.id.old_pwd_layout)
    TextInputLayout oldPwdLayout;

    /**
     * Stays null until initActionbar runs; showLoad and dismissLoad check for that.
     */
    AlertDialog load;
    EditPwdPresenter presenter;

    AlertHelper helper;

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_pwd;
    }

    @Override
    public void initData() {
        presenter = new EditPwdPresenterImp(this);
        helper = new AlertHelper(this);
    }

    @Override
    public void initViewAndEvent() {

    }

    @Override
    public void initActionbar() {
        // Uses helper from initData; if this ran first it would throw a NullPointerException.
        load = helper.LoadingAlert();
    }

    @Override
    public String getOldPwd() {
        return oldPwd.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return pwd1.getText().toString();
    }

    @Override
    public String getNewPwd2() {
        return pwd2.getText().toString();
    }

    /**
     * The message is set first and the flag second, so passing false hides the error area even
     * when error is non-null.
     */
    @Override
    public void setOldPwd(String error, boolean isShow) {
        oldPwdLayout.setError(error);
        oldPwdLayout.setErrorEnabled(isShow);
    }

    @Override
    public void setNewPwd(String error, Boolean isShow) {
        pwd1Layout.setError(error);
        pwd1Layout.setErrorEnabled(isShow);
    }

    @Override
    public void setNewPwd2(String error, Boolean isShow) {
        pwd2Layout.setError(error);
        pwd2Layout.setErrorEnabled(isShow);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // Showing only when hidden avoids a second show call; dismissLoad applies the same check
        // the other way round.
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


    @OnClick(R.id.edit_submit)
    @Override
    public void onClick(View v) {
        // Only the submit id is handled; any other view id does nothing.
        switch (v.getId()){
            case R.id.edit_submit:
                presenter.editPwd();
                break;
        }
    }
}
