/*
 * Shows the user tab and routes its four entries. onResume reads the user from CookicUntil and
 * loads the head picture with Picasso, falling back to child_head if the load fails. onClick
 * dispatches by view id, and only the profile entry passes extras. The init hooks from
 * BaseFragment are empty; field binding and click wiring are done by
 * UserCenterFragment$$ViewInjector.
 */
package com.jalvilio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.fragment.BaseFragment;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.ui.activity.aboutus.AboutUsActivity;
import com.jalvilio.ui.activity.family.FamilyListActivity;
import com.jalvilio.ui.activity.login.EditPwdActivity;
import com.jalvilio.ui.activity.user.UserInfoActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;

/**
 * The user tab: the cached user's head picture and name, and the entries to the own profile, the
 * family list, the password change and about us.
 */
public class UserCenterFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.user_center_pic)
    ImageView userCenterPic;
    @InjectView(R.id.user_center_name)
    TextView userCenterName;

    public UserCenterFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutViewID() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewAndEvent() {

    }

    @Override
    public void setCLickListener() {

    }

    /**
     * Redraws on every resume, so edits made in UserInfoActivity show on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        User_Guardian_Bean bean = CookicUntil.getUser();
        // getUser must return a user here, because its name is read with no null check.
        userCenterName.setText(bean.getName());
        // The picture address is built from a fixed prefix, the user's head_pic and the
        // IMG_END_240 suffix. Picasso then scales the image to 100x100 pixels and crops it to the
        // centre before showing it.
        Picasso.with(activity)
                .load("http://www.campus-image.example/files/" + bean.getHead_pic() + CookicUntil.IMG_END_240)
                .centerCrop()
                .resize(100, 100)
                .error(R.mipmap.child_head)
                .into(userCenterPic);
    }

    @OnClick({R.id.user_center_info, R.id.user_center_family, R.id.user_center_pwd, R.id.user_center_about})
    @Override
    public void onClick(View v) {
        // The ids are used as case labels, so they must be compile-time constants.
        switch (v.getId()) {
            case R.id.user_center_info:
                Intent intent = new Intent(activity, UserInfoActivity.class);
                Bundle bundle = new Bundle();
                // MODE is set to EDITUSER. In UpdateActivity, any mode other than EDITFAMILY edits
                // the user.
                bundle.putString(MethodCode.MODE, MethodCode.Mode.EDITUSER.getValue());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.user_center_family:
                startActivity(new Intent(activity, FamilyListActivity.class));
                break;
            case R.id.user_center_pwd:
                startActivity(new Intent(activity, EditPwdActivity.class));
                break;
            case R.id.user_center_about:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
        }
    }
}
