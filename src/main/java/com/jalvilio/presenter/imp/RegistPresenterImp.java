/*
 * Runs the registration form. getSms validates the phone, requests a code, disables the SMS button
 * and starts a 60-second countdown thread. regiest validates the phone, code and both passwords
 * and requires the agreement box before sending. The countdown thread posts to loopSms, which
 * updates the button on the thread that created the Handler, and stopThread nulls context so later
 * messages are ignored. On the "user.register" reply the user name and password go back to the
 * caller with result code 200 and the screen finishes.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jalvilio.interactor.RegistInteractor;
import com.jalvilio.interactor.imp.RegistInteractorImp;
import com.jalvilio.presenter.RegistPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.RegistView;
import com.jalvilio.view.info.ViewInfo;

/**
 *  注册 Presenter 实现
 */
public class RegistPresenterImp extends LazyPresenterImp<JSONObject> implements RegistPresenter {

    Context context;
    RegistView view;
    RegistInteractor interactor;

    /**
     * 接收计时器读秒
     */
    Handler loopSms = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // context is nulled by stopThread, so messages arriving after the screen closes are
            // dropped.
            if (context != null) {
                int what = msg.what;
                Object obj = msg.obj;
                // what 0 is a tick carrying the remaining seconds; what 1 carries the final label
                // and re-enables the button.
                switch (what) {
                    case 0:
                        view.setSmsText(obj + "秒后重新获取");
                        break;
                    case 1:
                        view.setSmsStatus(true);
                        view.setSmsText((String) obj);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    /**
     * Shared between the countdown thread and this instance; each new thread resets it to 60.
     */
    int time;

    /**
     * 读秒计时器，每秒时间，发短信使用
     */
    public Thread getTimeThread() {
        // Returns a new, unstarted thread. It sends ticks 60, 59 … 1 about a second apart, then
        // one what=1 message.
        return new Thread(new Runnable() {
            @Override
            public void run() {
                time = 60;
                while (time > 0) {
                    Message msg = new Message();
                    msg.what = 0;
                    try {
                        msg.obj = time;
                        loopSms.sendMessage(msg);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Decrements even after an interrupted sleep, so an interrupt shortens one
                    // tick but does not end the countdown.
                    time--;
                }
                Message msg = new Message();
                msg.what = 1;
                msg.obj = "获取验证码";
                loopSms.sendMessage(msg);
            }
        });
    }

    public RegistPresenterImp(Context context) {
        // The context must implement both ViewInfo and RegistView.
        super(context, (ViewInfo) context);
        this.context = context;
        this.view = (RegistView) context;
        interactor = new RegistInteractorImp(context, this);
    }

    @Override
    public void regiest() {
        // The checks run in order and short-circuit, so only the first failing field shows an
        // error.
        if (checkPhone(view.getUserName()) && checkSms(view.getSms()) && checkPwd(view.getPwd(), view.getPwd2())) {
            // The agreement box is checked only after every field is valid.
            if (!view.getChecked()) {
                view.showInfo("请勾选同意用户协议");
            } else {
                view.showLoad();
                interactor.regiest(view.getUserName(), view.getPwd(), view.getSms());
            }
        }
    }

    @Override
    public void getSms() {
        if (checkPhone(view.getUserName())) {
            interactor.getSms(view.getUserName());
            // The button is disabled once the request is issued and is re-enabled by the
            // countdown's final message, not by the reply.
            view.setSmsStatus(false);
            getTimeThread().start();
        }
    }

    @Override
    public void login() {

    }

    @Override
    public void bindToken() {

    }

    @Override
    public void stopThread() {
        // Only clears context; a running countdown continues until time reaches zero, but its
        // messages are ignored.
        context = null;
    }

    @Override
    public boolean checkPhone(String phone) {
        boolean flag = false;
        if (TextUtils.isEmpty(phone)) {
            view.setPhoneFaile("用户名不能为空");
        } else {
            if (!SystemUtils.isPhone(phone)) {
                view.setPhoneFaile("用户名必须是手机号");
            } else {
                flag = true;
                view.setPhoneError(false);
            }
        }
        return flag;
    }

    @Override
    public boolean checkSms(String sms) {
        boolean flag = false;
        if (TextUtils.isEmpty(sms)) {
            view.setSmsFaile("验证码不能为空");
        } else {
            // The code must be exactly 6 characters, so "12345" is rejected.
            if (sms.length() != 6) {
                view.setSmsFaile("验证码不合法");
            } else {
                flag = true;
                view.setSmsError(false);
            }
        }
        return flag;
    }

    @Override
    public boolean checkPwd(String... pwd) {
        boolean flag = false;
        String pwd1 = null;
        String pwd2 = null;
        // Expects exactly two values; any other count leaves pwd1 null, so the first-field empty
        // message is shown.
        if (pwd.length == 2) {
            pwd1 = pwd[0];
            pwd2 = pwd[1];
        }
        if (TextUtils.isEmpty(pwd1)) {
            view.setPwdFaile("用户密码不能为空");
        } else {
            // A true result from SystemUtils.checkPwd is treated as a length failure for that
            // field.
            if (SystemUtils.checkPwd(pwd1)) {
                view.setPwdFaile("密码长度在6~16位之间");
            } else {
                if (TextUtils.isEmpty(pwd2)) {
                    view.setPwd2Faile("用户密码不能为空");
                } else {
                    if (SystemUtils.checkPwd(pwd2)) {
                        view.setPwd2Faile("密码长度在6~16位之间");
                    } else {
                        // The two values are compared only after both pass their own checks, so a
                        // mismatch is reported only for otherwise valid input.
                        if (!pwd1.equals(pwd2)) {
                            view.setPwd2Faile("两次密码不相同");
                        } else {
                            flag = true;
                            view.setPwdError(false);
                            view.setPwd2Error(false);
                        }
                    }
                }

            }
        }
        return flag;
    }

    @Override
    public void Success(String tag, JSONObject result) {
        if (tag.equals("user.register")) { // 注册成功
            view.dismissLoad();
            view.showInfo("注册成功");
            // Reuses the activity's own intent as result data to carry the credentials back to the
            // caller.
            Intent intent = ((Activity) context).getIntent();
            Bundle bundle = new Bundle();
            bundle.putString("userName", view.getUserName());
            bundle.putString("passWord", view.getPwd());
            intent.putExtras(bundle);
            ((Activity) context).setResult(200, intent);
            ((Activity) context).finish();
        }
    }
}
