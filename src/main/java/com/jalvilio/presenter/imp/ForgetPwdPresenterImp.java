package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jalvilio.bean.EditPwdBean;
import com.jalvilio.interactor.EditPwdInteractor;
import com.jalvilio.interactor.imp.EditPwdInteractorImp;
import com.jalvilio.presenter.RegistPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.ForgetPwdView;
import com.jalvilio.view.info.ViewInfo;

public class ForgetPwdPresenterImp extends LazyPresenterImp<JSONObject> implements RegistPresenter{
	Context context;
	ForgetPwdView view;
	EditPwdInteractor interactor;
	public ForgetPwdPresenterImp(Context context) {
		super(context,(ViewInfo)context);
		this.context = context;
		this.view = (ForgetPwdView) context;
		interactor = new EditPwdInteractorImp(context, this);
	}

	@Override
	public void regiest() {
		// && stops at the first failing check, so only that field shows an error.
		if(checkPhone(view.getPhone())&&checkSms(view.getSms())&&checkPwd(view.getPwd())){
			view.showLoad();
			EditPwdBean bean = new EditPwdBean();
			bean.setCaptcha(view.getSms());
			bean.setPhone(view.getPhone());
			bean.setNew_password(view.getPwd());
			interactor.editPwd(bean);
		}
	}

	@Override
	public void login() {
		
	}

	@Override
	public void getSms() {
		if(checkPhone(view.getPhone())){
			interactor.getSms(view.getPhone());
			// Disables the SMS button until the countdown's final what=1 message enables it again.
			view.setSmsStatus(false);
			getTimeThread().start();
		}
	}

	@Override
	public boolean checkPhone(String username) {
		if(TextUtils.isEmpty(username)){
			view.setPhoneFaile("用户名不能为空");
			return false;
		}else if(!SystemUtils.isPhone(username)){
			view.setPhoneFaile("用户名必须是手机号");
			return false;
		}else{
			view.setPhoneError(false);
		}
		return true;
	}

	@Override
	public boolean checkSms(String sms) {
		if(TextUtils.isEmpty(sms)){
			view.setSmsFaile("验证码不能为空");
			return false;
		}else if(sms.length()!=6){
			view.setSmsFaile("验证码不合法");
			return false;
		}else{
			view.setSmsError(false);
			return true;
		}
	}

	@Override
	public boolean checkPwd(String... pwd) {
		// Only pwd[0] is checked; any further arguments are ignored.
		if(TextUtils.isEmpty(pwd[0])){
			view.setPwdFaile("用户密码不能为空");
			return false;
		}else{
			view.setPwdError(false);
			return true;
		}
	}
	

	@Override
	public void bindToken() {
		
	}
	@Override
	public void Success(String tag, JSONObject result) {
		view.dismissLoad();
		if(tag.equals("user.password.retrieve.getCaptcha")){
		}else if(tag.equals("user.password.retrieve")){
			view.showInfo("密码已修改");
			((Activity)context).finish();
		}
	}
	@Override
	public void stopThread() {
		// With context null, loopSms ignores later countdown messages, but the thread still runs
		// to its end.
		context = null;
		
	}
	/**
	 * Created with the Looper of the constructing thread, so countdown messages are handled there:
	 * what 0 carries the remaining seconds, and what 1 resets the button text and enables it.
	 */
	Handler loopSms = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			if(context!=null){
				int what = msg.what;
				Object obj = msg.obj;
				switch (what) {
				case 0:
					view.setSmsText(obj+"秒后重新获取");
					break;
				case 1:
					view.setSmsText("点击获取验证码");
					view.setSmsStatus(true);
					break;
				}
			}
		}
	};
	/**
	 * Shared counter; each thread from getTimeThread resets it to 60.
	 */
	int time;
	/**
	 * Returns a new thread that the caller must start. It sends what=0 with 60, 59 … 1 about one
	 * second apart, then what=1.
	 */
	public Thread getTimeThread() {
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
	                    time--;
	                }
	                loopSms.sendEmptyMessage(1);
	            }
	        });
	    }

}
