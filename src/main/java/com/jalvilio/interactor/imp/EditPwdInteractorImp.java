/*
 * Sends password requests to the server and turns each reply's status code into a listener
 * callback. The three requests are a captcha-based reset, a captcha fetch and a change by old
 * password. Each request method wraps its content in a RequestBean, names the remote method,
 * queues it as a POST under that same name and starts the queue. onRequestSuccess later branches
 * on that name as the tag, reading responseContent.status.code and passing responseContent.object
 * on success.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.elrera.bean.RequestBean;
import com.jalvilio.bean.EditPwdBean;
import com.jalvilio.interactor.EditPwdInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class EditPwdInteractorImp extends LazyInteractor implements EditPwdInteractor{
    /**
     * Holds the same listener given to super, typed for JSONObject so the reply object can be
     * handed on without conversion.
     */
    RequestListener<JSONObject> listener;
    public EditPwdInteractorImp(Context c, RequestListener<JSONObject> listener) {
        super(c, listener);
        this.listener=listener;
    }

    @Override
    public void editPwd(EditPwdBean params) {
        RequestBean bean=new RequestBean();
        // The whole EditPwdBean becomes the request content; JSON.toJSON below turns the bean,
        // content included, into a JSONObject.
        bean.setRequestContent(params);

        bean.setRequestMethod("user.password.retrieve");
        // The second argument is the tag that onRequestSuccess compares against, so it must stay
        // equal to the method name set above.
        addFastJsonQueue(Request.Method.POST,"user.password.retrieve", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void getSms(String phone) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        // Only the phone number is sent, and no session id is set for this request.
        map.put("phone",phone);
        bean.setRequestContent(map);

        bean.setRequestMethod("user.password.retrieve.getCaptcha");
        addFastJsonQueue(Request.Method.POST,"user.password.retrieve.getCaptcha", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void editPwdByOldPwd(String userSession,String newPwd, String oldPwd) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("new_password",newPwd);
        map.put("old_password",oldPwd);
        bean.setRequestContent(map);
        // Changing the password carries the session id, unlike the two reset requests above, which
        // set none.
        bean.setSessionId(userSession);

        bean.setRequestMethod("user.password.change");
        addFastJsonQueue(Request.Method.POST,"user.password.change", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        // Every reply is read as responseContent.status.code plus the object, which is forwarded
        // unchanged on success.
        JSONObject obj=response.getJSONObject("object");

        int statue=statue_obj.getInteger("code");
        if(tag.toString().equals("user.password.retrieve")){
            // Reset: success forwards the object, SMSERROR reports a wrong captcha, and any other
            // code reports a failed change.
            if(statue== MethodCode.UserState.SUCCESS.getValue()){
                listener.Success(tag+"",obj);
            }else if(statue==MethodCode.UserState.SMSERROR.getValue()){
                listener.Error(tag+"","验证码不正确");
            }else{
                listener.Error(tag+"","密码修改失败");
            }
        }else if(tag.toString().equals("user.password.retrieve.getCaptcha")){
            // Captcha fetch: an unknown user, a generic error and success are handled; any other
            // code produces no callback.
            if(statue==MethodCode.CAPTCHA.UNEXIST.getValue()){
                listener.Error(tag+"","用户不存在");
            }else if(statue==MethodCode.UserState.ERROR.getValue()){
                listener.Error(tag+"","获取验证码失败，请重试");
            }else if(statue==MethodCode.UserState.SUCCESS.getValue()){
                listener.Success(tag+"",obj);
            }
        }else if(tag.toString().equals("user.password.change")){
            // EditPwd.ERROR goes to Exception wrapped in a VolleyError rather than to Error;
            // PWDERROR reports a wrong old password; any other code produces no callback.
            if(statue==MethodCode.EditPwd.ERROR.getValue()){
                listener.Exception(tag+"",new VolleyError("修改密码失败"));
            }else if(statue==MethodCode.EditPwd.SUCCESS.getValue()){
                listener.Success(tag+"",obj);
            }else if(statue==MethodCode.EditPwd.PWDERROR.getValue()){
                listener.Error(tag+"","原始密码错误");
            }
        }

    }
}
