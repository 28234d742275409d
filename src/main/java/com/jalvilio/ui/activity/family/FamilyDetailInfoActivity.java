/*
 * Shows a family's details and lets the user change them row by row, handing every change to a
 * FamilyDetailPresenterImp. initViewAndEvent builds the dialogs and a VaryViewHelperController
 * over the content view, then asks the presenter for data, and results come back through
 * initFamilyInfo to be drawn into the picture and text views. Taps on the rows pass the currently
 * displayed value to the matching presenter method, and the getters read the same text views back.
 * A FamilyInfo received through the @Subscribe method refreshFamily redraws the screen and then
 * calls presenter.autoFamily.
 */
package com.jalvilio.ui.activity.family;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.CameraActivity;
import com.elrera.load.VaryViewHelperController;
import com.elrera.until.AlertHelper;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.presenter.imp.FamilyDetailPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.FamilyDetailInfoView;

import de.greenrobot.event.Subscribe;

public class FamilyDetailInfoActivity extends CameraActivity implements FamilyDetailInfoView, View.OnClickListener {

    @InjectView(R.id.family_info_pic)
    ImageView familyInfoPic;
    @InjectView(R.id.family_info_name_value)
    TextView familyInfoNameValue;
    @InjectView(R.id.family_info_dec_address)
    TextView familyInfoDecAddress;
    @InjectView(R.id.family_info_pwd_value)
    TextView familyInfoPwdValue;
    @InjectView(R.id.family_info_head_arrow)
    ImageView familyInfoHeadArrow;
    @InjectView(R.id.family_info_nickname_arrow)
    ImageView familyInfoNicknameArrow;
    @InjectView(R.id.family_info_pwd_arrow)
    ImageView familyInfoPwdArrow;
    @InjectView(R.id.family_info_address_arrow)
    ImageView familyInfoAddressArrow;
    @InjectView(R.id.family_info_erweima_arrow)
    ImageView familyInfoErweimaArrow;
    @InjectView(R.id.out_family)
    Button outFamily;
    boolean isEdit;

    String path;
    FamilyDetailPresenterImp presenter;
    AlertHelper helper;
    VaryViewHelperController loadHelper;
    AlertDialog sex_alert;
    ProgressDialog load;
    ProgressDialog upfile;

    public FamilyDetailInfoActivity() {
        setRegiest(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_family_detail;
    }

    @Override
    public void initData() {
        presenter = new FamilyDetailPresenterImp(this);

    }

    @Override
    public void initViewAndEvent() {
        helper = new AlertHelper(this);
        load = helper.LoadingAlert();
        upfile = helper.UpFileAlert();
        // loadHelper must exist before refreshData runs, because showLoad, dismissLoad and
        // showError dereference it and the presenter may call them as soon as loading starts.
        // presenter itself comes from initData, which has to have run first.
        loadHelper = new VaryViewHelperController((View) findView(R.id.content));
        presenter.refreshData();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void initFamilyInfo(FamilyInfo info) {
        // The picture is center-cropped to 100 by 100. family130px appears only if the load fails,
        // since no placeholder is set for the time the image is loading.
        Picasso.with(this)
                .load("http://img.example/files/" + info.getHead_pic() + CookicUntil.IMG_END_240)
                .centerCrop()
                .resize(100, 100)
                .error(R.drawable.family130px)
                .into(familyInfoPic);
        familyInfoNameValue.setText(info.getName());
        familyInfoPwdValue.setText(info.getFamily_pwd());
        familyInfoDecAddress.setText(info.getAddress());
    }

    @Override
    public String getHeadPath() {
        return path;
    }

    /**
     * The getters read the displayed text back, so they report whatever initFamilyInfo last set or
     * the views now show, not a separate stored copy.
     */
    @Override
    public String getFamilyName() {
        return familyInfoNameValue.getText().toString();
    }

    @Override
    public String getPwd() {
        return familyInfoPwdValue.getText().toString();
    }

    @Override
    public String getAddress() {
        return familyInfoDecAddress.getText().toString();
    }

    @Override
    public void setArrowVisiable(int visiable) {
        // Only four arrows follow visiable; familyInfoErweimaArrow, the code row's arrow, keeps
        // its layout visibility. Pass View.VISIBLE, INVISIBLE or GONE.
        familyInfoHeadArrow.setVisibility(visiable);
        familyInfoPwdArrow.setVisibility(visiable);
        familyInfoNicknameArrow.setVisibility(visiable);
        familyInfoAddressArrow.setVisibility(visiable);
    }

    @Override
    public void showError() {
        // The retry listener only calls restore, which brings back the content view without asking
        // the presenter to reload.
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHelper.restore();
            }
        });
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        // Loading is shown inside the content area through loadHelper, not with the load dialog,
        // and dismissLoad restores the content the same way.
        loadHelper.showLoading(R.drawable.loading);
    }

    @Override
    public void dismissLoad() {
        loadHelper.restore();
    }

    @Override
    protected void onImageSelect(Bitmap bitmap, String path) {
        // The picked image is shown at once, and path is set before upHeadFile runs, so
        // getHeadPath already returns the new path if the presenter reads it.
        familyInfoPic.setImageBitmap(bitmap);
        this.path = path;
        presenter.upHeadFile();
    }

    @OnClick({R.id.family_info_pic_layout, R.id.family_info_name, R.id.family_info_pwd, R.id.family_info_address, R.id.family_info_code,
            R.id.family_info_guard_list,
            R.id.family_info_child_list,
            R.id.out_family})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.family_info_pic_layout:
                // The camera dialog is built here but handed to the presenter instead of being
                // shown directly.
                presenter.setHeadPic(helper.BuildCameraDialog());
                break;
            case R.id.family_info_name:
                // Each edit row passes the value its text view shows right now, so the presenter
                // starts from what the user sees.
                presenter.setFamilyName(familyInfoNameValue.getText().toString());
                break;
            case R.id.family_info_pwd:
                presenter.setFamilyPwd(familyInfoPwdValue.getText().toString());
                break;
            case R.id.family_info_address:
                presenter.setFamilyAddress(familyInfoDecAddress.getText().toString());
                break;
            case R.id.family_info_code:
                presenter.setFamilyCode();
                break;
            case R.id.family_info_child_list:
                presenter.childList();
                break;
            case R.id.family_info_guard_list:
                presenter.guardianList();
                break;
            case R.id.out_family:
                presenter.outFamily();
                break;
        }
    }

    @Subscribe
    public void refreshFamily(FamilyInfo info) {
        initFamilyInfo(info);
        presenter.autoFamily();
    }
}
