/*
 * Hosts the app's three bottom tabs (children, notifications, user centre) and restyles their
 * radio buttons whenever the selection changes. At start it hides the toolbar, runs an update
 * check on any network, builds a notice presenter and asks it for the unread count. The same
 * unread request also runs as an event subscriber, so other screens can trigger a refresh.
 * resetButtonColor styles every tab as unselected, and onTabChanged then restyles only the chosen
 * one.
 */
package com.jalvilio.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import com.elrera.activity.DevTabFragmentActivity;
import com.elrera.activity.fragment.BaseFragment;
import com.elrera.until.Density;
import com.elrera.until.TextFont;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.jalvilio.R;
import com.jalvilio.presenter.NoticePresenter;
import com.jalvilio.presenter.imp.NoticePresenterImp;
import com.jalvilio.ui.fragment.ChildListFragment;
import com.jalvilio.ui.fragment.NotifyListFragment;
import com.jalvilio.ui.fragment.UserCenterFragment;
import com.jalvilio.view.MainView;
import com.zxing.activity.CaptureActivity;

import de.greenrobot.event.Subscribe;

public class MainActivity extends DevTabFragmentActivity implements BaseFragment.OnFragmentInteractionListener, MainView {

    Toolbar toolbar;

    /**
     * Text for the selected tab, indexed by tab position; all three arrays must stay the same
     * length as getFragments.
     */
    int[] checked = new int[]{R.string.child_frag, R.string.notify_frag, R.string.user_frag};
    /**
     * Text for unselected tabs, used by resetButtonColor at the same positions as checked.
     */
    int[] titles = new int[]{R.string.child_frag_checked, R.string.notify_frag_checked, R.string.user_frag_checked};

    {
        // Runs in the instance initializer, so it happens before any constructor body or lifecycle
        // callback.
        setRegiest(true);
    }


    @Override
    public void initData() {
        toolbar = findView(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
            }
        });
        // Assigned before the first getNotRead call; getNotRead dereferences presenter, so an
        // event delivered before initData would find it null.
        presenter = new NoticePresenterImp(this, this);
        getNotRead(null);
    }

    NoticePresenter presenter;

    @Subscribe
    public void getNotRead(String isRefresh) {
        presenter.getNotRead();
    }

    @Override
    protected BaseFragment[] getFragments() {
        return new BaseFragment[]{new ChildListFragment(), new NotifyListFragment(), new UserCenterFragment()};
    }

    @Override
    protected int[] getTxt() {
        return new int[]{R.string.child_frag, R.string.notify_frag, R.string.user_frag};
    }

    @Override
    protected int getRadioGroupBg() {
        return R.color.white;
    }

    @Override
    protected void onTabChanged(int checkId) {
        TextFont font = TextFont.getInstance(MainActivity.this);
        int padding = Density.dip2px(this, 4);

        // checkId serves as both child index and array index; this works because resetButtonColor
        // sets each button's id to its position.
        RadioButton button = (RadioButton) rdg_group.getChildAt(checkId);
        button.setText(getString(checked[checkId]));
        // A transparent drawable hides the radio circle, so only the styled text shows.
        button.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setId(checkId);
        button.setTextSize(getIconSize());
        button.setLineSpacing(0, 1.15f);
        font.Text2Icon(button);
        font.setTextBottomSize(button, getTextSize());
    }

    @Override
    protected int getCheckedColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected int getUncheckedColor() {
        return R.color.block_light;
    }


    @Override
    public void initActionbar() {
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(false);
    }

    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void resetButtonColor() {
        // The base reset runs first and is then overridden per button, so the unchecked colour and
        // titles text set here win.
        super.resetButtonColor();
        TextFont font = TextFont.getInstance(MainActivity.this);
        int padding = Density.dip2px(this, 4);


        for (int i = 0; i < rdg_group.getChildCount(); i++) {
            RadioButton button = (RadioButton) rdg_group.getChildAt(i);
            button.setText(getString(titles[i]));
            button.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
            button.setPadding(padding, padding, padding, padding);
            button.setGravity(Gravity.CENTER);
            // Rewrites each child's id to its index so later checked ids match the checked and
            // titles arrays.
            button.setId(i);
            button.setTextSize(getIconSize());
            button.setTextColor(getResources().getColor(getUncheckedColor()));
            button.setLineSpacing(0, 1.15f);
            font.Text2Icon(button);
            font.setTextBottomSize(button, getTextSize());
        }
    }

    @Override
    public void showInfo(String str) {

    }

    @Override
    public void showLoad() {
    }

    @Override
    public void dismissLoad() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_saomiao://进入扫描二维码界面
                Intent intent = new Intent(this, CaptureActivity.class);
                Bundle bundle = new Bundle();
                // Passes this class name under the key "form" so the scanner can tell which screen
                // launched it.
                bundle.putString("form", MainActivity.class.getName());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }

        // Always falls through to super, including after launching the scanner.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public Integer getTagVisible(int checkId) {
        // Boxed return type lets a missing tag view report null rather than a visibility constant.
        return tags[checkId] != null ? tags[checkId].getVisibility() : null;
    }

    @Override
    public String getTag(int checkId) {
        return tags[checkId] != null ? tags[checkId].getText().toString() : null;
    }
}
