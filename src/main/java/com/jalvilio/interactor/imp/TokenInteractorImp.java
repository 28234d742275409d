/*
 * Uploads a push token to the server under token.upload, along with a fixed device type and client
 * type. The success, network-error and exception callbacks are all overridden with empty bodies,
 * so this class reports nothing back to the listener.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.elrera.bean.RequestBean;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.HashMap;
import java.util.Map;

public class TokenInteractorImp extends LazyInteractor {

    public TokenInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {

    }

    @Override
    protected void onRequestNetWorkError(Object tag, int errorCode, String message) {

    }

    @Override
    protected void onRequestExcption(VolleyError error) {

    }

    public void bindToken(String token,String userSession) {
        RequestBean bean = new RequestBean();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token",token);
        // These two values are constants and are sent unchanged with every upload.
        params.put("dev_type","android");
        params.put("client_type","zzjt.yzzs.guardian");
        bean.setRequestContent(params);
        // The session is optional; when it is null the token is sent with no session id set.
        if(userSession!=null){
            bean.setSessionId(userSession);
        }
        bean.setRequestMethod("token.upload");
        addFastJsonQueue(Request.Method.POST,"token.upload", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
