/*
 * Completes a new user's profile at sign-up. The user types a nickname, picks a sex with two
 * checkboxes that exclude each other, and takes or picks a head picture through the camera dialog.
 * Submitting calls the presenter's upHeadFile. The getters expose the form to the presenter, and
 * the nickname-error, upload and loading methods let it report back. path is set only in
 * onImageSelect, so getHeadPath returns null until a picture is chosen.
 */
package com.jalvilio.ui.activity.user;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.CameraActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.AutoUserPresenter;
import com.jalvilio.presenter.imp.AutoUserPresenterImp;
import com.jalvilio.view.AutoUserView;

/**
 * 注册时的用户完善信息页面
 */

public class AutoUserInfoActivity extends CameraActivity implements AutoUserView {

    @InjectView(R.id.auto_nickname)
    EditText autoNickname;
    @InjectView(R.id.auto_nickname_layout)
    TextInputLayout autoNicknameLayout;
    @InjectView(R.id.auto_sex_male)
    CheckBox autoSexMale;
    @InjectView(R.id.auto_sex_fmale)
    CheckBox autoSexFmale;
    @InjectView(R.id.auto_user_info_submit)
    Button autoUserInfoSubmit;
    @InjectView(R.id.auto_user_head)
    ImageView autoUserHead;
    /**
     * Built in initData. onClick uses it, so initData must run before any click.
     */
    AutoUserPresenter presenter;
    /**
     * helper, load and upfile are created in initViewAndEvent. showLoad and dismissLoad use load
     * without a null check, so they need that method to have run first.
     */
    AlertHelper helper;
    ProgressDialog load;
    ProgressDialog upfile;
    String path;


    @Override
    public int getLayoutID() {
        return R.layout.activity_auto_user_info;
    }

    @Override
    public void initActionbar() {
        //不需要返回

    }

    @Override
    public void initData() {
        presenter = new AutoUserPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        helper = new AlertHelper(this);
        load = helper.LoadingAlert();
        upfile = helper.UpFileAlert();
        //复选框的问题
        autoSexFmale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoSexMale.setChecked(false);
                }
            }
        });

        autoSexMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    autoSexFmale.setChecked(false);
                }
            }
        });
    }

    @OnClick({R.id.auto_user_info_submit, R.id.auto_user_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_user_info_submit:
                presenter.upHeadFile();
                break;
            case R.id.auto_user_head:
                helper.BuildCameraDialog().show();
                break;
            default:
        }
    }

    @Override
    public String getNickName() {
        return autoNickname.getText().toString();
    }

    @Override
    public int getSex() {
        // Returns 1 only when the female box alone is ticked. Male ticked, or neither ticked, both
        // give 0.
        if (!autoSexMale.isChecked() && autoSexFmale.isChecked()) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public String getHeadPath() {
        return path;
    }


    @Override
    public void setNickNameFaile(String error) {
        autoNicknameLayout.setError(error);
    }

    @Override
    public void setNickNameError(boolean isError) {
        autoNicknameLayout.setErrorEnabled(isError);
    }

    @Override
    public void showUpLoad() {
        // The isShowing checks make repeated show or dismiss calls do nothing. The null check
        // skips the dialog if initViewAndEvent has not created it yet.
        if (upfile != null && !upfile.isShowing()) {
            upfile.show();
        }
    }

    @Override
    public void dismissUpLoad() {
        if (upfile != null && upfile.isShowing()) {
            upfile.dismiss();
        }
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        load.show();
    }

    @Override
    public void dismissLoad() {
        load.dismiss();
    }

    //拍照之后
    @Override
    protected void onImageSelect(Bitmap bitmap, String path) {
        autoUserHead.setImageBitmap(bitmap);
        this.path = path;
    }


}
