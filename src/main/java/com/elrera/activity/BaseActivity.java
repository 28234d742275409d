/*
 * Base screen for the app's activities: onCreate inflates the layout from getLayoutID, optionally
 * registers on the default EventBus, builds the helpers, then calls initData and initViewAndEvent
 * in that order. The action bar shows an up arrow whose press finishes the activity, and
 * subclasses can supply their own bar through customActionBar and initActionbar. Starting
 * activities and looking up views are handed to an ActivityImp built in onCreate.
 */
package com.elrera.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.elrera.helper.ActivityImp;
import com.elrera.helper.imp.ActivityInfo;
import com.elrera.until.LogHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity implements
		ActivityInfo {

	/**
	 * Set this with setRegiest before super.onCreate runs, or the activity is never registered on
	 * the default EventBus; onDestroy unregisters only when the same flag is true.
	 */
	protected boolean regiest;
	protected LogHelper log;

	protected Map<String, Object> methods;

	public void setRegiest(boolean regiest) {
		this.regiest = regiest;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutID());
		if (regiest) {
			EventBus.getDefault().register(this);
		}
		log = LogHelper.getInstance();
		acthelp = new ActivityImp(this);
		methods = new HashMap<String, Object>();
		// The log, the helper and methods are ready before initData and initViewAndEvent run, and
		// views are already bound by setContentView.
		initData();
		initViewAndEvent();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding right after inflation lets every subclass use injected views without calling
		// ButterKnife itself.
		ButterKnife.inject(this);
	}

	/**
	 * 如果需要自定义ActionBar 复写这个方法 在initActionbar（）实现具体的方法
	 */
	@Override
	public View customActionBar() {
		return null;
	}

	public void isBuildActionBar() {
		View view = customActionBar();
		if (view != null) {
			getSupportActionBar().hide();
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		initActionbar();
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void startActivity(String action) {
		acthelp.startActivity(action);
	}

	public void startActivity(String action, Bundle data) {
		acthelp.startActivity(action, data);
	}

	public <T extends View> T findView(int id) {
		return (T) acthelp.findView(this.getWindow()
				.getDecorView(), id);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.reset(this);
		if (regiest) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected ProgressDialog dialog;
	protected AlertDialog dialog_error;
	private ActivityImp acthelp;

}
