package com.jalvilio.ui.activity.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;
import com.jalvilio.R;

/**
 * Shows the user agreement in a WebView. The page is loaded from the address in the protocol_url
 * setting every time the activity is created.
 */
public class UserProtocolActivity extends AppCompatActivity {


    WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_protocol);
		webView = (WebView)findViewById(R.id.User_protocol);
		webView.loadUrl(getString(R.string.protocol_url));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}

	@Override
	protected void onResume() {
		// Page tracking starts here and ends in onPause, so every start has a matching end.
		MobclickAgent.onPageStart("UserProtocolActivity");
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPageEnd("UserProtocolActivity");
		MobclickAgent.onPause(this);
		super.onPause();
	}
}
