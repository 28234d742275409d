/*
 * Splash screen that starts the push agent, fades its logo in and out, then sends the user on.
 * When the animation ends it binds the push token and reads preferences. A first run goes to the
 * guide, missing stored credentials go to login, and otherwise it logs in silently with the stored
 * pair. Every login failure or info callback from the presenter also lands on LoginActivity and
 * finishes this screen.
 */
package com.jalvilio.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elrera.until.LogHelper;
import com.umeng.message.PushAgent;
import com.jalvilio.R;
import com.jalvilio.presenter.LoginPresenter;
import com.jalvilio.presenter.imp.LoginPresenterImp;
import com.jalvilio.ui.activity.guide.GuideActivity;
import com.jalvilio.ui.activity.login.LoginActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.LoginView;

public class SharkActivity extends Activity implements LoginView {

    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView; Android rejects window features requested after the
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shark);
        presenter = new LoginPresenterImp(this);
        initUmeng();
        initViewAndEvent();
    }

    public void initUmeng() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.enable();
        mPushAgent.setMessageChannel("yzzs");
        LogHelper.getInstance().v("这里是包名", getPackageName());
    }


    /**
     * Filled from preferences only when the animation ends; getUserName and getPwd return null
     * until then.
     */
    String userName;
    String passWord;

    public void initViewAndEvent() {
        View welcome = findViewById(R.id.shark);
        final AnimatorSet set = new AnimatorSet();
        ObjectAnimator start = ObjectAnimator.ofFloat(welcome, "alpha", 0f, 1f);
        start.setDuration(1500);
        ObjectAnimator ends = ObjectAnimator.ofFloat(welcome, "alpha", 1f, 0f);
        ends.setDuration(1000);
        ends.setStartDelay(1000);
        // Timeline: fade-in runs 0 to 1500 ms, then the fade-out waits 1000 ms and runs 2500 to
        // 3500 ms, so routing happens about 3.5 s after start.
        set.play(start).before(ends);
        set.start();
        // Added after start, which still works because onAnimationEnd fires only once the 3.5 s
        // sequence completes.
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                presenter.bindToken();
                SharedPreferences sharedPreferences = getSharedPreferences("isFirstUse", Activity.MODE_PRIVATE);
                // Defaults to true when the key is absent, so a fresh install always sees the
                // guide; the flag is also stored in the static CookicUntil.isFirstUse.
                CookicUntil.isFirstUse = sharedPreferences.getBoolean("isFirstUse", true);
                if (CookicUntil.isFirstUse) {
                    Intent intent = new Intent(SharkActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    SharedPreferences pre = getSharedPreferences("login", MODE_PRIVATE);
                    userName = pre.getString("userName", null);
                    passWord = pre.getString("passWord", null);
                    // If either value is missing, the user is treated as logged out.
                    if (userName == null || passWord == null) {//未登陆
                        Intent intent = new Intent(SharkActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {//已从sp范文
                        // The presenter reads the credentials back through getUserName and getPwd,
                        // which is why they are stored in fields first; this screen stays open
                        // until a callback routes it.
                        presenter.login();
                    }
                }
                // Keeps the first-use preferences editor in a static field on CookicUntil.
                CookicUntil.editor = sharedPreferences.edit();
                CookicUntil.editor.commit();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

    }

    @Override
    public void userNameFailed(String error) {
        Intent intent = new Intent(SharkActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void pwdFailed(String error) {
        Intent intent = new Intent(SharkActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setUserNameError(boolean enable) {

    }

    @Override
    public void setPwdError(boolean enable) {

    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPwd() {
        return passWord;
    }

    @Override
    public void showInfo(String str) {//跳转到登陆界面。

        Intent intent = new Intent(SharkActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void dismissLoad() {

    }
}
