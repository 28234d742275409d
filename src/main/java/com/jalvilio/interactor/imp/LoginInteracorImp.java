/*
 * Logs a guardian in with phone, password and token, and reports the outcome, transport errors and
 * exceptions to one listener. It extends NetWorkImp directly and overrides the success, exception
 * and network-error hooks itself. login queues a POST tagged guardian.user.login and starts it.
 * onRequestSuccess turns a success reply that contains an object into a User_Guardian_Bean.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.elrera.bean.RequestBean;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.interactor.LoginInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class LoginInteracorImp extends NetWorkImp implements LoginInteractor{
    /**
     * Only the two-argument constructor sets this field, and every hook below calls it.
     */
    protected RequestListener<User_Guardian_Bean> listener;
    public LoginInteracorImp(Context c) {
        super(c);
    }
    public LoginInteracorImp(Context c, RequestListener<User_Guardian_Bean> listener) {
        this(c);
        this.listener=listener;
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        int statue=statue_obj.getInteger("code");
        if(tag.toString().equals("guardian.user.login")){
            // Any failure for the login tag, whatever its code, is reported as a wrong user name
            // or password.
            if(statue== MethodCode.LoginStatus.SUCCESS.getValue()&&response.containsKey("object")){
                JSONObject obj=response.getJSONObject("object");

                    User_Guardian_Bean bean=JSON.toJavaObject(obj,User_Guardian_Bean.class);
                    listener.Success(tag+"",bean);
            }else {
                listener.Error(tag+"","用户名或密码错误");
            }

        }else {
            // Any other tag falls back on the code: LoginStatus.ERROR gets a credentials message,
            // and everything else the generic unknown-error string.
            if(statue==MethodCode.LoginStatus.ERROR.getValue()){
                listener.Error(tag+"","用户名密码错误");
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }
        }
    }

    @Override
    protected void onRequestExcption(VolleyError error) {
        // The exception hook has no tag, so null is passed and the listener cannot tell which
        // request failed.
        listener.Exception(null,error);
    }

    @Override
    protected void onRequestNetWorkError(Object tag, int status, String error) {
        // The tag and message are forwarded, while the status value is dropped.
        listener.Error(tag+"",error);
    }

    @Override
    public void login(String userName, String pwd,String token) {
        RequestBean bean=new RequestBean();
        Map<String,Object> params=new HashMap<>();
        params.put("phone",userName);
        params.put("password",pwd);
        // The token is sent alongside phone and password; no session id is set, since none exists
        // before login.
        params.put("token",token);
        bean.setRequestContent(params);

        bean.setRequestMethod("guardian.user.login");
        addFastJsonQueue(Request.Method.POST,"guardian.user.login", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
