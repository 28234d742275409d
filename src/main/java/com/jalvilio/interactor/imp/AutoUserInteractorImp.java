/*
 * Sends a user update. autoUser wraps the given UserInfo and session id in a RequestBean with
 * method guardian.user.update and posts it. On a success status with an object, onRequestSuccess
 * parses that object into a UserInfo for the listener. A success without an object, or any other
 * status, becomes an Error carrying a string resource. Failures and session-outs are handled by
 * LazyInteractor.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.UserInfo;
import com.jalvilio.interactor.AutoUserInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

public class AutoUserInteractorImp extends LazyInteractor implements AutoUserInteractor {
    /**
     * Holds the same object as the base class's listener, kept here with its UserInfo type
     * argument.
     */
    RequestListener<UserInfo> listener;

    public AutoUserInteractorImp(Context c, RequestListener<UserInfo> listener) {
        super(c, listener);
        this.listener = listener;
    }

    @Override
    public void autoUser(String sessionId, UserInfo userBean) {
        RequestBean requestBean = new RequestBean();
        requestBean.setRequestContent(userBean);
        requestBean.setSessionId(sessionId);
        requestBean.setRequestMethod("guardian.user.update");
        // The tag must equal the string checked in onRequestSuccess; replies carrying any other
        // tag are ignored there.
        addFastJsonQueue(Request.Method.POST, "guardian.user.update", (JSONObject) JSON.toJSON(requestBean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        // Read before the status is checked; it stays null when the reply has no object and is
        // only passed on after containsKey finds one.
        JSONObject obj = response.getJSONObject("object");
        if (tag.toString().equals("guardian.user.update")) {
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.containsKey("object")) {
                    listener.Success(tag + "", JSON.toJavaObject(obj, UserInfo.class));
                } else {
                    // A success status without an object is reported with system_error rather than
                    // unknow_error.
                    listener.Error(tag + "", c.getString(R.string.system_error));
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        }

    }
}
