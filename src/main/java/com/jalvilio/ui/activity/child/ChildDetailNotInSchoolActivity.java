/*
 * Shows one child's details. A presenter built in initViewAndEvent drives the screen. refreshView
 * fills the photo, sex icon, name and age from a ChildInfo, whether it is called through
 * ChildDetailView or delivered as a subscribed event. Taps on the join-school button and on the
 * menu's settings item go to the presenter as onBinderStu and onEditClick. Messages appear as
 * toasts, and the loading hooks do nothing.
 */
package com.jalvilio.ui.activity.child;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class ChildDetailNotInSchoolActivity extends BaseActivity implements ChildDetailView, View.OnClickListener {

    @InjectView(R.id.child_detail_pic)
    ImageView childDetailPic;
    @InjectView(R.id.child_detail_name)
    TextView childDetailName;
    @InjectView(R.id.child_detail_age)
    TextView childDetailAge;
    @InjectView(R.id.child_item_sex)
    ImageView childItemSex;
    ChildDetailPresenter presenter;

    public ChildDetailNotInSchoolActivity() {
        setRegiest(true);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_child_detail_not_in_school;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewAndEvent() {
        // presenter stays null until this runs, so the menu and click handlers depend on it having
        // run first.
        presenter = new ChildDetailPresenterImp(this);
        presenter.initViewAndEvent();
    }

    @Override
    public void initActionbar() {

    }

    @Override
    @Subscribe
    public void refreshView(ChildInfo childInfo) {
        // Sex 1 picks the girl icon and placeholder; every other value, including 0, picks the boy
        // ones.
        if (childInfo.getSex() == 1) {
            childItemSex.setImageResource(R.drawable.girl);
            // The photo path is head_pic appended to a fixed base address. It is cropped to fill
            // 100 by 140 pixels, because centerCrop needs a resize, and it bypasses Picasso's
            // memory cache. The sex's default drawable shows while it loads and if it fails.
            Picasso.with(this).load("http://www.campus-app.example/files/" + childInfo.getHead_pic()).centerCrop().resize(100, 140).skipMemoryCache().placeholder(R.drawable.girl130px).error(R.drawable.girl130px).into(childDetailPic);
        } else {
            childItemSex.setImageResource(R.drawable.boy);
            Picasso.with(this).load("http://www.campus-app.example/files/" + childInfo.getHead_pic()).centerCrop().resize(100, 140).skipMemoryCache().placeholder(R.drawable.boy130px).error(R.drawable.boy130px).into(childDetailPic);
        }
        childDetailName.setText(childInfo.getName());
        // With no birthday, the age view keeps whatever text it already had.
        if (childInfo.getBirthday() != null) {
            // Only the text before the first '-' of each string is used, so the age is the
            // difference of the two year numbers: year parts 7 apart give "7岁". A non-numeric year
            // part makes Integer.valueOf throw.
            String currentYear = SystemUtils.getCurrentTime().split("-")[0];
            String birthYear = childInfo.getBirthday().split("-")[0];
            childDetailAge.setText(Integer.valueOf(currentYear) - Integer.valueOf(birthYear) + "岁");
        }
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_child_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item triggers the edit action. super is still called for every item,
        // and its result is what this method returns.
        switch (item.getItemId()) {
            case R.id.action_settings:
                presenter.onEditClick();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reached through the injector's listener on the join-school button; any other id is ignored.
     */
    @OnClick(R.id.child_detail_jion_in_school)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.child_detail_jion_in_school:
                presenter.onBinderStu();
                break;
            default:
                break;
        }
    }
}
