/*
 * Shows one school's details. A presenter created in initData fetches the school, and the
 * SchoolView callbacks here either fill the background image and four text views, show a toast, or
 * swap the content scroll view for a loading or network-error state. loadHelper wraps that scroll
 * view, so it must exist before showLoad, dismissLoad, showError or dismissError is called.
 */
package com.jalvilio.ui.activity.school;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.elrera.load.VaryViewHelperController;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.SchoolBean;
import com.jalvilio.presenter.imp.SchoolPresenterImp;
import com.jalvilio.view.SchoolView;

/**
 * 学校详情
 */

public class SchoolDetailActivity extends BaseActivity implements SchoolView {


    @InjectView(R.id.school_bg)
    ImageView schoolBg;
    @InjectView(R.id.school_name_value)
    TextView schoolNameValue;
    @InjectView(R.id.school_tel_value)
    TextView schoolTelValue;
    @InjectView(R.id.school_address_value)
    TextView schoolAddressValue;
    @InjectView(R.id.school_detail_value)
    TextView schoolDetailValue;
    /**
     * Created in initData and used in initViewAndEvent and in the error retry, so initData has to
     * run first.
     */
    SchoolPresenterImp presenter;
    @InjectView(R.id.content)
    NestedScrollView content;


    @Override
    public int getLayoutID() {
        return R.layout.activity_school_detail;
    }

    @Override
    public void initActionbar() {
    }


    @Override
    public void initData() {
        presenter = new SchoolPresenterImp(this);
    }

    private VaryViewHelperController loadHelper;

    @Override
    public void initViewAndEvent() {
        // The helper is built before getSchool is called, so a showLoad triggered by that request
        // finds it set.
        loadHelper = new VaryViewHelperController((View) findView(R.id.content));
        presenter.getSchool();
    }


    @Override
    public void refreshDate(SchoolBean bean) {
        // The background is loaded from a fixed base address plus the bean's picture name. The
        // school drawable shows while loading and on failure.
        Picasso.with(this).load("http://www.campus-image.example/files/" + bean.getBg_pic()).fit().placeholder(R.drawable.school).error(R.drawable.school).into(schoolBg);
        schoolAddressValue.setText(bean.getAddress());
        schoolNameValue.setText(bean.getName());
        schoolTelValue.setText(bean.getPhone());
        schoolDetailValue.setText(bean.getDes());
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        loadHelper.showLoading("");
    }

    @Override
    public void dismissLoad() {
        loadHelper.restore();
    }


    @Override
    public void showError() {
        // Tapping the network-error view repeats the same getSchool request.
        loadHelper.showNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getSchool();
            }
        });
    }

    @Override
    public void dismissError() {
        loadHelper.restore();
    }
}
