/*
 * Shows a user profile held as a User_Guardian_Bean and lets it be edited. The presenter created
 * in initData fills the screen through fillUser and turns edit mode on or off through
 * visiableArrow. In edit mode, row taps change the head picture, name, sex or description, or log
 * out; outside edit mode every tap is ignored. The sex dialog edits the user from
 * CookicUntil.getUser and posts it on the default EventBus. refreshUser, a subscriber for that
 * bean type, refills the screen and calls the presenter's autoUser.
 */
package com.jalvilio.ui.activity.user;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.elrera.until.AlertHelper;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.presenter.imp.UserInfoPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.UserCenterView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class UserInfoActivity extends CameraActivity implements UserCenterView {

    @InjectView(R.id.user_info_pic)
    ImageView userInfoPic;
    @InjectView(R.id.user_info_name_value)
    TextView userInfoNameValue;
    @InjectView(R.id.user_info_sex_value)
    TextView userInfoSexValue;
    @InjectView(R.id.user_info_phone_value)
    TextView userInfoPhoneValue;
    @InjectView(R.id.user_info_dec_value)
    TextView userInfoDecValue;
    @InjectView(R.id.login_out)
    Button loginOut;
    @InjectView(R.id.user_info_head_arrow)
    ImageView userInfoHeadArrow;
    @InjectView(R.id.user_info_name_arrow)
    ImageView userInfoNameArrow;
    @InjectView(R.id.user_info_sex_arrow)
    ImageView userInfoSexArrow;
    @InjectView(R.id.user_info_phone_arrow)
    ImageView userInfoPhoneArrow;
    @InjectView(R.id.user_info_dec_arrow)
    ImageView userInfoDecArrow;

    UserInfoPresenterImp presenter;
    ProgressDialog upfile;
    ProgressDialog load;
    AlertHelper helper;

    AlertDialog sex_alert;

    public UserInfoActivity() {
        setRegiest(true);
    }

    String path;

    /**
     * Starts false, so every tap is ignored until visiableArrow(true) is called.
     */
    boolean isEdit=false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public void initActionbar() {
    }

    @Override
    public void initData() {
        presenter = new UserInfoPresenterImp(this);
        presenter.initViewAndEvent();
    }


    @Override
    public void initViewAndEvent() {
        helper = new AlertHelper(this);
        load = helper.LoadingAlert();
        upfile = helper.UpFileAlert();
        // The sex dialog is built once, with its preselected row taken from the user at that
        // moment. buildSexAlert reads that user's sex without a null check, so CookicUntil.getUser
        // must return a user here.
        sex_alert=buildSexAlert();
    }

    @Override
    public void visiableArrow(boolean isVisiable) {
        isEdit=isVisiable;
        // INVISIBLE rather than GONE keeps the arrows and logout button taking up their space, so
        // the rows do not shift when edit mode toggles.
        int visiable = isVisiable ? View.VISIBLE : View.INVISIBLE;
        loginOut.setVisibility(visiable);
        userInfoNameArrow.setVisibility(visiable);
        userInfoPhoneArrow.setVisibility(visiable);
        userInfoDecArrow.setVisibility(visiable);
        userInfoSexArrow.setVisibility(visiable);
        userInfoHeadArrow.setVisibility(visiable);
    }


    @Override
    protected void onImageSelect(Bitmap bitmap, String path) {
        userInfoPic.setImageBitmap(bitmap);
        userInfoPic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.path = path;
        // Unlike the sign-up form, a new picture is uploaded right away, and its preview is
        // cropped to fill the image view.
        presenter.upHeadFile();
    }

    @OnClick({R.id.user_info_pic_layout, R.id.user_info_name, R.id.user_info_sex, R.id.user_info_contact_phone, R.id.user_info_dec, R.id.login_out})
    public void onClick(View view) {
        if (!isEdit) {
            return;
        }
        switch (view.getId()) {
            case R.id.user_info_pic_layout:
                helper.BuildCameraDialog().show();
                break;
            case R.id.user_info_name:
                // Name and description pass the text currently shown to the presenter as the
                // starting value.
                presenter.setName(userInfoNameValue.getText().toString());
                break;
            case R.id.user_info_sex:
                sex_alert.show();
                break;
            case R.id.user_info_dec:
                presenter.setDec(userInfoDecValue.getText().toString());
                break;
            case R.id.login_out:
                presenter.loginOut();
                break;
            default:

        }
    }


    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void dismissLoad() {
    }

    @Override
    public void fillUser(User_Guardian_Bean bean) {

        // A null name leaves the previous name text in place and puts the fixed user-center title
        // in the action bar.
        if (bean.getName() != null) {
            getSupportActionBar().setTitle(bean.getName());
            userInfoNameValue.setText(bean.getName());
        } else {
            getSupportActionBar().setTitle(R.string.title_user_center);
        }

        // Only a sex of 0 shows male; null, 1 or any other value shows female. The null check
        // comes first because comparing with 0 unboxes the value.
        if (bean.getSex()!=null&&bean.getSex() == 0) {
            userInfoSexValue.setText(R.string.male);
        } else {
            userInfoSexValue.setText(R.string.female);
        }

        // getAccount must not be null here, because its phone is read directly.
        userInfoPhoneValue.setText(bean.getAccount().getPhone());

        userInfoDecValue.setText(bean.getSignature());
        // The head URL is a fixed base address plus the bean's picture name and
        // CookicUntil.IMG_END_240. The image is resized to 100 by 100 pixels and center-cropped,
        // with the default child head image on failure.
        Picasso.with(this)
                .load("http://www.campus-image.example/files/" + bean.getHead_pic() + CookicUntil.IMG_END_240)
                .centerCrop()
                .resize(100, 100)
                .error(R.mipmap.child_head)
                .into(userInfoPic);
    }


    //刷新User
    @Override
    @Subscribe
    public void refreshUser(User_Guardian_Bean bean) {
        // Each bean delivered here refills the screen first and then asks the presenter to run
        // autoUser.
        fillUser(bean);
        presenter.autoUser();
    }



    @Override
    public String getHeadPath() {
        return path;
    }

    @Override
    public int getSex() {
        // Reads the sex of whatever CookicUntil.getUser returns; no view state is consulted.
        return CookicUntil.getUser().getSex();
    }

    public AlertDialog buildSexAlert() {
        // -1 preselects no row when the user has no sex set. Otherwise 0 or 1 preselects the
        // matching row of R.array.sex.
        int defaulted = -1;
        final User_Guardian_Bean bean = CookicUntil.getUser();
        if (bean.getSex() != null) {
            defaulted = bean.getSex();
        }
        return new AlertDialog.Builder(this)
                .setTitle(R.string.prefect_sex)
                .setSingleChoiceItems(R.array.sex, defaulted, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row: 0 sets male and 1 sets female on the captured
                        // bean. Any other row leaves the bean unchanged, but the text still shows
                        // male and the bean is still posted.
                        int value = R.string.male;
                        switch (which) {
                            case 0:
                                bean.setSex(0);
                                value = R.string.male;
                                break;
                            case 1:
                                bean.setSex(1);
                                value = R.string.female;
                                break;
                            default:
                        }
                        userInfoSexValue.setText(value);
                        // sex_alert is used inside its own listener. This works because the field
                        // is assigned when buildSexAlert returns, before any tap can happen.
                        EventBus.getDefault().post(bean);
                        sex_alert.dismiss();
                    }
                })
                .create();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On close, the current user is posted again when there is one, so subscribers elsewhere
        // pick up changes made here.
        if (CookicUntil.getUser() != null)
            EventBus.getDefault().post(CookicUntil.getUser());
    }

}
