/*
 * Presenter for joining a family by the id held in the "result" intent extra, whose Context must
 * be both the Activity and its JoinFamilyView. getFamilyInfo loads the family's details into the
 * view. joinFamily sends the entered password once it passes a length check. On a successful join,
 * the family is added to the cached user's list, the string "true" is posted on EventBus, and the
 * task's activities are finished.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.interactor.imp.JoinFamilyInteractorImp;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.view.JoinFamilyView;
import com.jalvilio.view.info.ViewInfo;

import de.greenrobot.event.EventBus;

public class JoinFamilyPresenterImp extends LazyPresenterImp<FamilyInfo>{
	Context context;
	public JoinFamilyPresenterImp(Context context) {
		super(context, (ViewInfo)context);
		this.context = context;
		this.view = (JoinFamilyView) context;
		interactor = new JoinFamilyInteractorImp(context, this);
	}
	JoinFamilyView  view;
	JoinFamilyInteractorImp interactor;
	public void getFamilyInfo(){
		view.showLoad();
		String sessionId = CookicUntil.getUser().getSessionId();
		String familyId = ((Activity) context).getIntent().getExtras().getString("result");
		// A missing id shows an invalid-QR message, yet the request is still sent with a null id.
		if(familyId==null)view.showInfo("二维码不合法");
		interactor.getFamilyInfo(sessionId, familyId);
	}
	public void joinFamily(){
		view.showSubmit();
		String sessionId = CookicUntil.getUser().getSessionId();
		String familyId = ((Activity) context).getIntent().getExtras().getString("result");
		String pwd = view.getPwd();
		// Accepts 1 to 6 characters: "1234567" (7) and "" both fail and close the submit
		// indicator.
		if(pwd==null||pwd.length()==0||pwd.length()>6){
			view.setTextError("家庭密码不合法,长度在0~6位的之内");
			view.dismissSubmit();
		}else{
			interactor.joinFamily(sessionId, familyId, pwd);
		}
	}
	@Override
	public void Success(String tag, FamilyInfo result) {
		if(tag.equals("family.info")){
			view.dismissLoad();
			view.refrehData(result);
		}else if(tag.equals("guardian.family.join")){
			view.dismissSubmit();
			CookicUntil.getUser().getFamily_list().add(result);
			view.showInfo("成功加入家庭，请刷新孩子列表");
			// finishAffinity closes this activity and the ones below it in the task that share its
			// affinity.
			EventBus.getDefault().post("true");
			((Activity)context).finishAffinity();
		}
	}

	@Override
	public void Error(String tag, String error) {
		// A failed family lookup closes the screen; a failed join keeps it open, so the user can
		// try again.
		if(tag.equals("family.info")){
			view.showInfo(error);
			((Activity)context).finish();
		}else{
			view.dismissSubmit();
			view.showInfo(error);
		}
	}
	@Override
	public void Exception(String tag, VolleyError error) {
		// The base handling runs first, then the submit indicator is closed and the view's error
		// state is shown.
		super.Exception(tag, error);
		view.dismissSubmit();
		view.showError();
	}

}
