/*
 * Drives the login screen: login() reads the phone and password from the view, validates both,
 * shows the loading indicator and passes them with the UmengRegistrar registration id to the login
 * interactor. The interactor reports back through Success. On the "guardian.user.login" tag it
 * stores the returned user in CookicUntil, binds the registration id to that user's session, saves
 * the typed credentials in the "login" preferences, and replaces the activity with the
 * profile-completion screen or the main screen. The context is expected to be an Activity.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrera.until.LogHelper;
import com.umeng.message.UmengRegistrar;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.interactor.LoginInteractor;
import com.jalvilio.interactor.imp.LoginInteracorImp;
import com.jalvilio.interactor.imp.TokenInteractorImp;
import com.jalvilio.presenter.LoginPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.activity.MainActivity;
import com.jalvilio.ui.activity.user.AutoUserInfoActivity;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.LoginView;

/**
 *  登陆 Presenter 实现
 */
public class LoginPresenterImp extends LazyPresenterImp implements LoginPresenter{

    Context c;
    LoginView view;
    LoginInteractor interactor;
    TokenInteractorImp tokenInteractorImp;
    LogHelper log;

    public LoginPresenterImp(Context c) {
        // Casts the context to LoginView, so the Activity passed in must implement that interface
        // or a ClassCastException follows.
        this(c,(LoginView)c);
    }

    public LoginPresenterImp(Context c, LoginView view) {
        super(c,view);
        this.c = c;
        this.view = view;
        // Both interactors get this presenter as their callback, which is why their replies arrive
        // in Success.
        interactor = new LoginInteracorImp(c,this);
        tokenInteractorImp = new TokenInteractorImp(c,this);
        log = LogHelper.getInstance();
    }

    @Override
    public void Success(String tag, Object result) {
        if (tag.equals("guardian.user.login")) { // 登陆成功
            view.dismissLoad();
            final User_Guardian_Bean bean= (User_Guardian_Bean) result;
            // Copies the phone from the nested account onto the user before it is stored;
            // getAccount() must be non-null here.
            bean.setPhone(bean.getAccount().getPhone());
            CookicUntil.setUser(bean);
            // Runs after setUser so bindToken reads the session id of the user just stored.
            bindToken();
            SharedPreferences preferences=c.getSharedPreferences("login",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            // Saves what is currently typed in the view, not values from the server reply.
            editor.putString("userName",view.getUserName());
            editor.putString("passWord",view.getPwd());
            editor.commit();

            // A null sex is taken as an incomplete profile, so the user goes to
            // AutoUserInfoActivity instead of MainActivity.
            if(bean.getSex()==null){
                Intent intent=new Intent(c, AutoUserInfoActivity.class);
                c.startActivity(intent);
            }else{
                Intent intent=new Intent(c,MainActivity.class);
                c.startActivity(intent);
            }
            ((Activity) c).finish();
        }
    }

    @Override
    public boolean checkPhone(String phone) {
        boolean flag=false;
        if(TextUtils.isEmpty(phone)){
            view.userNameFailed("用户名不能为空");
        }else{
            if(!SystemUtils.isPhone(phone)){
                view.userNameFailed("用户名必须是手机号");
            }else{
                flag=true;
                view.setUserNameError(false);
            }
        }
        return flag;
    }

    @Override
    public boolean checkPwd(String... pwd) {
        boolean flag=false;
        if(TextUtils.isEmpty(pwd[0])){
            view.pwdFailed("用户密码不能为空");
        }else{
            flag=true;
            view.setPwdError(false);
        }
        return flag;
    }

    @Override
    public void login() {
        // The registration id is read before validation and sent along with the credentials.
        String device_token = UmengRegistrar.getRegistrationId(c);
        String phone=view.getUserName();
        String pwd=view.getPwd();
        // The && short-circuits, so when the phone fails checkPwd is not called and only the phone
        // error is shown.
        if(checkPhone(phone)&&checkPwd(pwd)){
            view.showLoad();
            interactor.login(phone,pwd,device_token);
        }
    }

    @Override
    public void bindToken() {
        // Stays null when no user is stored, and that null is then passed to the token interactor.
        String sessionId = null;
        if (CookicUntil.getUser() != null) {
            sessionId = CookicUntil.getUser().getSessionId();
        }
        String token = UmengRegistrar.getRegistrationId(c);
        tokenInteractorImp.bindToken(token, sessionId);
    }
}
