/*
 * Screen for joining a family. On setup it creates a presenter bound to itself and requests the
 * family's details, which come back through refrehData to fill the name, address and picture. The
 * submit button forwards to presenter.joinFamily. The presenter then drives the UI through the
 * JoinFamilyView callbacks: a content loading or network-error overlay in loadHelper, a separate
 * submit dialog, password-field errors and toasts.
 */
package com.zxing.activity;

import android.app.ProgressDialog;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.load.VaryViewHelperController;
import com.elrera.until.AlertHelper;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.presenter.imp.JoinFamilyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.JoinFamilyView;

public class ApplyForFamilyActivity extends BaseActivity implements JoinFamilyView,View.OnClickListener{

    @InjectView(R.id.family_pic)    ImageView familyPic;
    @InjectView(R.id.family_name)    TextView familyName;
    @InjectView(R.id.family_parent)    TextView familyParent;
    @InjectView(R.id.family_apply_submit)    Button familyApplySubmit;
    @InjectView(R.id.family_pwd)    EditText familyPwd;
    @InjectView(R.id.family_pwd_layout)    TextInputLayout familyPwdLayout;
    /**
     * Dialog used only for submissions, separate from the content overlay handled by loadHelper.
     */
    ProgressDialog        submit_load;
    VaryViewHelperController loadHelper;
    JoinFamilyPresenterImp presenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_apply_for_family;
    }

    @Override
    public void initViewAndEvent() {
        // Created before the presenter so that showLoad, showError and their dismiss counterparts
        // have a helper to act on once the presenter starts its request.
        loadHelper = new VaryViewHelperController((View) this.findView(R.id.content));
        presenter = new JoinFamilyPresenterImp(this);
        presenter.getFamilyInfo();

        AlertHelper helper = new AlertHelper(this);
        // Assigned after the family request has already started, which is why showSubmit and
        // dismissSubmit tolerate a null dialog.
        submit_load=helper.LoadingAlert();
    }

    @Override
    public void initActionbar() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void refrehData(FamilyInfo info) {
        familyName.setText(info.getName());
        familyParent.setText(info.getAddress());
        // The picture URL is the server base, then the entity's head_pic path, then the
        // CookicUntil.IMG_END_240 suffix. A failed load shows the default family image, and the
        // result is cropped to 120 by 120.
        Picasso.with(this).load("http://www.campus-app.example/yzzs/"+info.getHead_pic()+CookicUntil.IMG_END_240)
                .error(R.drawable.family130px)
                .centerCrop()
                .resize(120,120)
                .into(familyPic);
    }

    @Override
    public String getPwd() {
        return familyPwd.getText().toString();
    }

    @Override
    public void showSubmit() {

        if(submit_load!=null&&!submit_load.isShowing()){
            submit_load.show();
        }

    }

    @Override
    public void dismissSubmit() {

        if(submit_load!=null&&submit_load.isShowing()){
            submit_load.dismiss();
        }

    }

    @Override
    public void showError() {
        // The retry listener repeats the same info request that initViewAndEvent made.
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getFamilyInfo();
            }
        });
    }

    @Override
    public void dismissError() {
        loadHelper.restore();
    }

    @Override
    public void setTextError(String txt) {

        // null turns off the password error state; any other string is shown as the error under
        // the field.
        if (txt == null) {
            familyPwdLayout.setErrorEnabled(false);
        } else {
            familyPwdLayout.setError(txt);
        }
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        loadHelper.showLoading("");
    }

    @Override
    public void dismissLoad() {
        loadHelper.restore();
    }

    @OnClick(R.id.family_apply_submit)
    @Override
    public void onClick(View v) {
        // Reached both through the injector's listener and through this annotation; it starts the
        // join request, which can read the typed password via getPwd.
        presenter.joinFamily();
    }
}
