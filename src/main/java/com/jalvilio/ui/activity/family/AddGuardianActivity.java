/*
 * Form for adding a guardian, or for updating one when the presenter supplies existing data
 * through setGuardian. Tapping the head image opens a camera dialog; the chosen bitmap is
 * displayed and its path kept for getHeadPath. Submit calls the AddGuardianPresenterImp created in
 * initData with this activity as its view. The presenter can read the name, phone, ID and relation
 * through the getters and report problems through the set*Error methods, showInfo and the loading
 * dialog.
 */
package com.jalvilio.ui.activity.family;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.CameraActivity;
import com.elrera.until.AlertHelper;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.presenter.imp.AddGuardianPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.AddGuardianView;

public class AddGuardianActivity extends CameraActivity implements AddGuardianView, View.OnClickListener {

    @InjectView(R.id.add_guardian_head)
    ImageView addGuardianHead;
    @InjectView(R.id.add_guardian_nickname)
    EditText addGuardianNickname;
    @InjectView(R.id.add_guardian_name_layout)
    TextInputLayout addGuardianNameLayout;
    @InjectView(R.id.add_guardian_relation)
    EditText addGuardianRelation;
    @InjectView(R.id.add_guardian_relation_layout)
    TextInputLayout addGuardianRelationLayout;
    @InjectView(R.id.add_guardian_id_card)
    EditText addGuardianIdCard;
    @InjectView(R.id.add_guardian_id_card_layout)
    TextInputLayout addGuardianIdCardLayout;
    @InjectView(R.id.add_guardian_submit)
    Button addGuardianSubmit;
    @InjectView(R.id.guardian_pic_error)
    TextView guardianPicError;
    @InjectView(R.id.add_guardian_phone_layout)
    TextInputLayout addGuardianPhoneLayout;
    @InjectView(R.id.add_guardian_phone)
    EditText addGuardianPhone;

    /**
     * Null until onImageSelect stores the path of a picked image.
     */
    String path;
    AddGuardianPresenterImp presenter;
    private ProgressDialog load;
    private AlertHelper helper;

    @Override
    public int getLayoutID() {
        return R.layout.activity_add_guardian;
    }

    @Override
    public void initData() {
        presenter = new AddGuardianPresenterImp(this);
    }

    @Override
    public void initViewAndEvent() {
        helper = new AlertHelper(this);
        load = helper.LoadingAlert();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    protected void onImageSelect(Bitmap bitmap, String path) {
        addGuardianHead.setImageBitmap(bitmap);
        // The bitmap is shown right away, but only the path is kept, for getHeadPath.
        this.path = path;
    }

    @Override
    public String getHeadPath() {
        return path;
    }

    @Override
    public String getNickName() {
        return addGuardianNickname.getText().toString();
    }

    @Override
    public String getPhone() {
        return addGuardianPhone.getText().toString();
    }

    @Override
    public String getID() {
        return addGuardianIdCard.getText().toString();
    }

    @Override
    public String getRelation() {
        return addGuardianRelation.getText().toString();
    }

    @Override
    public void setNickNameError(String error, boolean isEnable) {
        // A null error keeps whatever message the layout already has, so a call like
        // setNickNameError(null, false) just switches the error display off. The phone, relation
        // and ID setters follow the same pattern.
        if (error != null) {
            addGuardianNameLayout.setError(error);
        }
        addGuardianNameLayout.setErrorEnabled(isEnable);
    }

    @Override
    public void setPhoneError(String error, boolean isEnable) {
        if (error != null) {
            addGuardianPhoneLayout.setError(error);
        }
        addGuardianPhoneLayout.setErrorEnabled(isEnable);
    }

    @Override
    public void setHeadPathError(String error, boolean isEnable) {
        // Only isEnable is used here: true makes guardianPicError VISIBLE, and false makes it
        // GONE, so the hidden label takes no space in the layout.
        if (isEnable) {
            guardianPicError.setVisibility(View.VISIBLE);
        } else {
            guardianPicError.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRelationError(String error, boolean isEnable) {
        if (error != null) {
            addGuardianRelationLayout.setError(error);
        }
        addGuardianRelationLayout.setErrorEnabled(isEnable);
    }

    @Override
    public void setIDError(String error, boolean isEnable) {
        if (error != null) {
            addGuardianIdCardLayout.setError(error);
        }
        addGuardianIdCardLayout.setErrorEnabled(isEnable);
    }

    @Override
    public void setGuardian(GuardianInfo guardianInfo) {
        addGuardianNickname.setText(guardianInfo.getName());
        addGuardianRelation.setText(guardianInfo.getRelation());
        addGuardianPhone.setText(guardianInfo.getPhone());
        addGuardianIdCard.setText(guardianInfo.getId_card());
        // Picasso loads the head image center-cropped to 100 by 130 pixels, and the same drawable
        // serves as the placeholder and as the fallback on failure. path is not set here, so
        // getHeadPath stays null unless a new image is picked.
        Picasso.with(this)
                .load("http://img.example/files/" + guardianInfo.getHead_pic() + CookicUntil.IMG_END_240)
                .centerCrop()
                .resize(100, 130)
                .placeholder(R.drawable.jiesongren)
                .error(R.drawable.jiesongren)
                .into(addGuardianHead);
        addGuardianSubmit.setText(getString(R.string.update_guardian));
        getSupportActionBar().setTitle(R.string.update_guardian);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // load is null before initViewAndEvent runs; the isShowing checks avoid showing a visible
        // dialog or dismissing a hidden one.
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

    /**
     * The binder's listeners call this method directly, and the cases are told apart by view id;
     * any other id falls through and nothing happens.
     */
    @OnClick({R.id.add_guardian_head, R.id.add_guardian_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_guardian_head:
                helper.BuildCameraDialog().show();
                break;
            case R.id.add_guardian_submit:
                // Submit goes to the presenter's head-file step; no form value is read here.
                presenter.upHeadFile();
                break;
        }
    }
}
