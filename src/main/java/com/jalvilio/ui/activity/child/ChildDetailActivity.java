/*
 * Detail screen for one child. initViewAndEvent creates ChildDetailPresenterImp with this
 * activity, and the presenter then drives the screen through the ChildDetailView methods.
 * refreshView, which is also an EventBus subscriber, fills the name, sex icon, photo, age, school,
 * class and up to two attendance entries from a ChildInfo. Taps on the buttons and layout rows,
 * and the settings menu item, each go to one presenter method. The loading hooks do nothing on
 * this screen.
 */
package com.jalvilio.ui.activity.child;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.squareup.picasso.Picasso;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.presenter.ChildDetailPresenter;
import com.jalvilio.presenter.imp.ChildDetailPresenterImp;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.ChildDetailView;

import de.greenrobot.event.Subscribe;

public class ChildDetailActivity extends BaseActivity implements ChildDetailView,View.OnClickListener {
    @InjectView(R.id.child_detail_pic)
    ImageView childDetailPic;
    @InjectView(R.id.child_detail_name)
    TextView childDetailName;
    @InjectView(R.id.child_detail_age)
    TextView childDetailAge;
    @InjectView(R.id.child_detail_class)
    TextView childDetailClass;
    @InjectView(R.id.child_detail_school)
    TextView childDetailSchool;
    @InjectView(R.id.child_detail_in_school_txt)
    TextView childDetailInSchoolTxt;
    @InjectView(R.id.child_detail_out_school_txt)
    TextView childDetailOutSchoolTxt;
    @InjectView(R.id.child_detail_in_school_value)
    TextView childDetailInSchoolValue;
    @InjectView(R.id.child_detail_out_school_value)
    TextView childDetailOutSchoolValue;
    @InjectView(R.id.child_detail_call_phone)
    Button childDetailCallPhone;
    @InjectView(R.id.child_detail_ask_leave)
    Button childDetailAskLeave;
    @InjectView(R.id.child_detail_cwa_time)
    TextView childDetailCwaTime;
    @InjectView(R.id.child_item_sex)
    ImageView childItemSex;
    ChildDetailPresenter presenter;


    {
        // An instance initializer runs during construction, so this flag is already set when
        // onCreate starts.
        setRegiest(true);
    }
    @Override
    public int getLayoutID() {
        return R.layout.activity_child_detail;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewAndEvent() {
        // presenter stays null until this runs, and both onClick and onOptionsItemSelected
        // dereference it.
        presenter=new ChildDetailPresenterImp(this);
        presenter.initViewAndEvent();
        // A view holds one click listener, so whichever runs last decides what a call-button tap
        // does: this call or ButterKnife.inject in onCreate.
        childDetailCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initActionbar() {
    }

    @Subscribe
    @Override
    public void refreshView(ChildInfo childInfo) {
        // The current time is cut at its first space, so only the date part is shown.
        childDetailCwaTime.setText(SystemUtils.getCurrentTime().split(" ")[0]);
        getSupportActionBar().setTitle(childInfo.getName());
        childDetailName.setText(childInfo.getName());
        // Sex 1 selects the girl icon, placeholder and error image, and any other value the boy
        // ones. skipMemoryCache makes Picasso fetch past its memory cache, so a changed head
        // picture shows on refresh.
        if (childInfo.getSex()==1){
            childItemSex.setImageResource(R.drawable.girl);
            Picasso.with(this)
                    .load("http://www.photos.example/app/"+childInfo.getHead_pic())
                    .centerCrop()
                    .resize(100,140)
                    .skipMemoryCache()
                    .placeholder(R.drawable.girl130px)
                    .error(R.drawable.girl130px)
                    .into(childDetailPic);
        }else{
            childItemSex.setImageResource(R.drawable.boy);
            Picasso.with(this)
                    .load("http://www.photos.example/app/"+childInfo.getHead_pic())
                    .centerCrop()
                    .resize(100,140)
                    .skipMemoryCache()
                    .placeholder(R.drawable.boy130px)
                    .error(R.drawable.boy130px)
                    .into(childDetailPic);
        }
        // Age compares only the year fields, meaning the text before the first '-' in the current
        // time and in the birthday. A birth year 6 below the current one shows "6岁" whether or not
        // the birthday has passed. Non-numeric year text throws NumberFormatException.
        if (childInfo.getBirthday()!=null) {
            String currentYear = SystemUtils.getCurrentTime().split("-")[0];
            String birtdayYear = childInfo.getBirthday().split("-")[0];
            int age = Integer.valueOf(currentYear) - Integer.valueOf(birtdayYear);
            childDetailAge.setText(age + "岁");
        }
        if(childInfo.getStudent()!=null){
            // Only student is null-checked. getClz() and its getSchool() are used without a check.
            childDetailSchool.setText(childInfo.getStudent().getClz().getSchool().getName());
            childDetailClass.setText(childInfo.getStudent().getClz().getName());
        }

        // With a null student, the attendance rows keep whatever text and visibility they had
        // before.
        if (childInfo.getStudent()!=null) {
            // Entry 0 fills the in-school row and entry 1 the out-school row. A row with no entry
            // is hidden with INVISIBLE, which keeps its space. substring(11, 19) takes characters
            // 11 to 18. For text such as "yyyy-MM-dd HH:mm:ss" that is the clock time, and shorter
            // text throws.
            if ( childInfo.getStudent().getAttendance_list() != null&&childInfo.getStudent().getAttendance_list().size() > 0) {
                childDetailInSchoolTxt.setVisibility(View.VISIBLE);
                childDetailInSchoolValue.setVisibility(View.VISIBLE);
                childDetailInSchoolTxt.setText(childInfo.getStudent().getAttendance_list().get(0).getDev_position());
                childDetailInSchoolValue.setText(childInfo.getStudent().getAttendance_list().get(0).getTime().substring(11, 19));
            }else{
                childDetailInSchoolTxt.setVisibility(View.INVISIBLE);
                childDetailInSchoolValue.setVisibility(View.INVISIBLE);
            }
            if (childInfo.getStudent().getAttendance_list()!=null&&childInfo.getStudent().getAttendance_list().size() > 1) {
                childDetailOutSchoolTxt.setVisibility(View.VISIBLE);
                childDetailOutSchoolValue.setVisibility(View.VISIBLE);
                childDetailOutSchoolTxt.setText(childInfo.getStudent().getAttendance_list().get(1).getDev_position());
                childDetailOutSchoolValue.setText(childInfo.getStudent().getAttendance_list().get(1).getTime().substring(11, 19));
            }else{
                childDetailOutSchoolTxt.setVisibility(View.INVISIBLE);
                childDetailOutSchoolValue.setVisibility(View.INVISIBLE);
            }

        }

    }

    @Override
    public void setTitle(String name) {
        getSupportActionBar().setTitle(name);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this,info,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void dismissLoad() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_child_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @OnClick({R.id.child_detail_call_phone, R.id.child_detail_ask_leave, R.id.child_detail_binder_layout, R.id.child_detail_history_layout, R.id.child_detail_setting_layout,R.id.child_detail_school_layout,R.id.child_detail_contact_layout})
    @Override
    public void onClick(View v) {
        // Each id maps to exactly one presenter call, and ids outside the switch are ignored.
        switch (v.getId()) {
            case R.id.child_detail_call_phone:
                presenter.onCallPhoneClick();
                break;
            case R.id.child_detail_ask_leave:
                presenter.onAskLeave();
                break;
            case R.id.child_detail_binder_layout:
                presenter.onCardListClick();
                break;
            case R.id.child_detail_history_layout:
                presenter.onCawClick();
                break;
            case R.id.child_detail_setting_layout:
                presenter.onGuardianListClick();
                break;
            case R.id.child_detail_school_layout:
                presenter.onSchoolDetailCLick();
                break;
            case R.id.child_detail_contact_layout:
                presenter.onContactListClick();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_settings is handled, by calling presenter.onEditClick. The super call still
        // runs for every item, and its result is returned.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                presenter.onEditClick();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @InjectView fields stay null until this call, which follows super.onCreate.
        ButterKnife.inject(this);
    }
}
