/*
 * Screen for binding a student. On setup it creates a presenter tied to itself and requests the
 * student, then fills in the name, photo, sex icon, age and class details when the presenter calls
 * refreshStu. The bind button calls presenter.bindStuByStu. The presenter gives feedback through
 * the BinderChildView callbacks: loadHelper's loading or network-error overlay, a submit dialog
 * and toasts.
 */
package com.zxing.activity;

import android.app.ProgressDialog;
import android.view.View;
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
import com.jalvilio.bean.StudentBean;
import com.jalvilio.presenter.imp.BindStudentPresenterImp;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.BinderChildView;

public class BindCardActivity extends BaseActivity implements BinderChildView,View.OnClickListener {
    @InjectView(R.id.child_detail_pic)    ImageView childDetailPic;
    @InjectView(R.id.child_detail_name)    TextView childDetailName;
    @InjectView(R.id.child_detail_age)    TextView childDetailAge;
    @InjectView(R.id.child_item_sex)    ImageView childItemSex;
    @InjectView(R.id.child_detail_school)    TextView childDetailSchool;
    @InjectView(R.id.child_detail_class)    TextView childDetailClass;
    VaryViewHelperController loadHelper;
    BindStudentPresenterImp presenter;
    ProgressDialog            submit_load;

    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void initData() {


    }

    @Override
    public void initViewAndEvent() {
        // Built before the presenter exists, so overlay callbacks triggered by the initial request
        // find a helper.
        loadHelper = new VaryViewHelperController((View) this.findView(R.id.content));
        presenter = new BindStudentPresenterImp(this);
        presenter.getStu();
        AlertHelper helper = new AlertHelper(this);
        submit_load=helper.LoadingAlert();
    }

    @Override
    public void refreshStu(StudentBean childInfo) {

        this.getSupportActionBar().setTitle(childInfo.getName());
        childDetailName.setText(childInfo.getName());
        // Sex value 1 selects the girl icon and placeholder; every other value, including 0, falls
        // through to the boy images.
        if(childInfo.getSex()==1){
            this.childItemSex.setImageResource(R.drawable.girl);
            // skipMemoryCache makes each call fetch the photo again rather than reuse an in-memory
            // copy. The placeholder shows while loading and stays if the load fails.
            Picasso.with(this)
                    .load("http://www.campus-app.example/yzzs/"+childInfo.getHead_pic())
                    .centerCrop()
                    .resize(100, 140)
                    .skipMemoryCache()
                    .placeholder(R.drawable.girl130px)
                    .error(R.drawable.girl130px)
                    .into(this.childDetailPic);
        }else{
            this.childItemSex.setImageResource(R.drawable.boy);
            Picasso.with(this)
                    .load("http://www.campus-app.example/yzzs/"+childInfo.getHead_pic())
                    .centerCrop()
                    .resize(100, 140)
                    .skipMemoryCache()
                    .placeholder(R.drawable.boy130px)
                    .error(R.drawable.boy130px)
                    .into(this.childDetailPic);
        }
        if(childInfo.getBirthday()!=null) {
            // Age is only the difference between the year parts before the first '-' of the
            // current time and of the birthday. Month and day are ignored, so a birthday later in
            // the year still counts the full difference. Both year parts must parse as integers,
            // or Integer.valueOf throws.
            String currentYear = SystemUtils.getCurrentTime().split("-")[0];
            String birthYear = childInfo.getBirthday().split("-")[0];
            childDetailAge.setText(Integer.valueOf(currentYear)-Integer.valueOf(birthYear)+"岁");
        }
        // Without a class, the school and class labels keep whatever text the layout gave them.
        if(childInfo.getClz()!=null) {
            childDetailSchool.setText(childInfo.getClz().getSchool().getName());
            childDetailClass.setText(childInfo.getClz().getName());
        }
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
        // Retry repeats the student request made in initViewAndEvent.
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getStu();
            }
        });
    }

    @Override
    public void dismissError() {
        loadHelper.restore();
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

    @OnClick(R.id.bind_student_submit)
    @Override
    public void onClick(View v) {
        // Reached both through the injector's listener and through this annotation.
        presenter.bindStuByStu();
    }
}
