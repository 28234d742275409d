/*
 * Handles sign-up: it asks for an SMS captcha for a phone number and registers with phone,
 * password and captcha. getSms and regiest each send a POST tagged with its method name.
 * onRequestSuccess matches that tag and turns status codes from MethodCode into either Success,
 * carrying the response object, or Error, carrying a Chinese message for the user.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.interactor.RegistInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class RegistInteractorImp extends LazyInteractor implements RegistInteractor {

    /**
     * Listener used for every callback made in onRequestSuccess.
     */
    protected RequestListener listener;

    public RegistInteractorImp(Context c, RequestListener<JSONObject> listener) {
        super(c, listener);
        this.listener= listener;
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response =result.getJSONObject("responseContent");
        JSONObject statue_obj = response.getJSONObject("status");
        // Read for both tags and passed on unparsed when the request succeeds; it is null if the
        // server sends no object.
        JSONObject obj = response.getJSONObject("object");
        int statue = statue_obj.getInteger("code");
        if(tag.toString().equals("user.register")){
            // Checks run in this order: already registered, success, wrong captcha, and then any
            // other code gives the generic registration failure message.
            if(statue == MethodCode.UserState.REGISTED.getValue()){
                listener.Error(""+tag,"用户已注册");
            }else if(statue == MethodCode.UserState.SUCCESS.getValue()){
                listener.Success(""+tag,obj);
            }else if(statue == MethodCode.UserState.SMSERROR.getValue()){
                listener.Error(""+tag,"验证码错误，请重试");
            }else{
                listener.Error(""+tag,"注册失败");
            }
        }else if(tag.toString().equals("user.register.getCaptcha")){
            // The already-registered test uses the CAPTCHA codes, while the error and success
            // tests use the UserState codes.
            if(statue == MethodCode.CAPTCHA.REGISTED.getValue()){
                listener.Error(""+tag,"用户已注册");
            }else if(statue == MethodCode.UserState.ERROR.getValue()){
                listener.Error(""+tag,"获取验证码失败，请重试");
            }else if(statue == MethodCode.UserState.SUCCESS.getValue()){
                listener.Success(""+tag,obj);
            }
        }
    }

    @Override
    public void regiest(String userName, String pwd, String sms) {
        RequestBean bean = new RequestBean();
        Map<String,Object> map = new HashMap<String,Object>();
        // The user name is sent as the phone field, the same key getSms uses for the number that
        // receives the captcha.
        map.put("phone",userName);
        map.put("password", pwd);
        map.put("captcha",sms);
        bean.setRequestContent(map);
        bean.setRequestMethod("user.register");
        addFastJsonQueue(Request.Method.POST,"user.register", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void getSms(String phone) {
        RequestBean bean = new RequestBean();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("phone",phone);
        bean.setRequestContent(map);
        bean.setRequestMethod("user.register.getCaptcha");
        addFastJsonQueue(Request.Method.POST,"user.register.getCaptcha", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
