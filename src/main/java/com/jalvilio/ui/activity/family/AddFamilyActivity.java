/*
 * Screen for creating a family: the user picks a head image, enters a name and password, and taps
 * submit, which hands off to an AddFamilyPresenter built with this activity as its view. The
 * presenter can read the inputs back through the getters and report results through the error
 * setters, showInfo and the loading-dialog methods. Views come from @InjectView binding, while the
 * presenter and the dialog helper are created in initData and initViewAndEvent.
 */
package com.jalvilio.ui.activity.family;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.CameraActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;
import com.jalvilio.presenter.AddFamilyPresenter;
import com.jalvilio.presenter.imp.AddFamilyPresenterImp;
import com.jalvilio.view.AddFamilyView;

public class AddFamilyActivity extends CameraActivity implements AddFamilyView {

    @InjectView(R.id.add_family_head)
    ImageView addFamilyHead;
    @InjectView(R.id.add_family_nickname)
    EditText addFamilyNickname;
    @InjectView(R.id.add_family_name_layout)
    TextInputLayout addFamilyNameLayout;
    @InjectView(R.id.add_family_pwd_layout)
    TextInputLayout addFamilyPwdLayout;
    @InjectView(R.id.add_family_pwd)
    EditText addFamilyPwd;
    @InjectView(R.id.add_family_submit)
    Button addFamilySubmit;
    private String path;
    AddFamilyPresenter presenter;
    ProgressDialog load;
    AlertHelper helper;
    @Override
    public int getLayoutID() {
        return R.layout.activity_add_family;
    }

    @Override
    public void initData() {
        presenter = new AddFamilyPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        helper = new AlertHelper(this);
        // load is the single loading dialog reused by showLoad and dismissLoad; it stays null
        // until this runs, and both of those methods check for that.
        load = helper.LoadingAlert();
    }

    @Override
    public void initActionbar() {

    }

    @OnClick({R.id.add_family_head, R.id.add_family_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_family_head:
                helper.BuildCameraDialog().show();
                break;

            case R.id.add_family_submit:
                // Nothing is read from the input fields here; the entered values reach the
                // presenter only through getFamilyName, getFamilyPwd and getHeadPic.
                presenter.upHeadFile();
                break;
        }
    }

    @Override
    protected void onImageSelect(Bitmap bitmap, String path) {
        addFamilyHead.setImageBitmap(bitmap);
        // path stays null until an image has been picked, so getHeadPic returns null before then.
        this.path = path;
    }

    @Override
    public String getFamilyName() {
        // getText().toString() yields an empty string, not null, for an empty field.
        return addFamilyNickname.getText().toString();
    }

    @Override
    public String getFamilyPwd() {
        return addFamilyPwd.getText().toString();
    }

    @Override
    public String getHeadPic() {
        return path;
    }

    @Override
    public void setFamilyNameFaile(String failMsg) {
        addFamilyNameLayout.setError(failMsg);
    }

    @Override
    public void setFamilyPwdFaile(String failMsg) {
        addFamilyPwd.setError(failMsg);
    }

    @Override
    public void setFamilyNameError(boolean isEnable) {
        addFamilyNameLayout.setErrorEnabled(isEnable);
    }

    @Override
    public void setFamilyPwdError(boolean isEnable) {
        addFamilyPwdLayout.setErrorEnabled(isEnable);
    }


    @Override
    public void showInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // The isShowing checks keep show from being called on a dialog that is already visible,
        // and dismiss from being called on one that is hidden.
        if (load != null && !load.isShowing()) {
            load.show();
        }
    }

    @Override
    public void dismissLoad() {
        if (load != null && load.isShowing()) {
            load.dismiss();
        }
    }
}
