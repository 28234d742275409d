/*
 * Creates and updates child records. addChild and updateChild each wrap the ChildInfo and session
 * id in a RequestBean, post it with child.new or child.update as both method and tag, and start
 * the request. onRequestSuccess picks its branch by tag, and both branches treat the reply the
 * same way. A success with an object gives the listener the ChildInfo parsed from it. A success
 * without an object gives the system_error string, and any other status gives unknow_error.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.ChildInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

public class ChildInteractorImp extends LazyInteractor implements ChildInteractor {


    public ChildInteractorImp(Context context, RequestListener<ChildInfo> listener) {
        super(context, listener);
        // Sets the base field again to the same listener that super already stored.
        this.listener = listener;
    }

    @Override
    public void addChild(ChildInfo bean, String sessionId) {
        RequestBean request = new RequestBean();
        request.setSessionId(sessionId);
        request.setRequestContent(bean);
        request.setRequestMethod("child.new");
        // The tag equals the method name, and onRequestSuccess matches on it to choose the
        // child.new branch.
        addFastJsonQueue(Request.Method.POST, "child.new", (JSONObject) JSON.toJSON(request));
        startRequest();

    }

    @Override
    public void updateChild(String userSession, ChildInfo info) {
        RequestBean request = new RequestBean();
        request.setSessionId(userSession);
        request.setRequestContent(info);
        request.setRequestMethod("child.update");
        // Uses its own tag, so the reply goes to the child.update branch rather than the child.new
        // branch.
        addFastJsonQueue(Request.Method.POST, "child.update", (JSONObject) JSON.toJSON(request));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        // The status code at responseContent.status.code decides between Success and Error in both
        // branches below.
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("child.new")) {
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.containsKey("object")) {
                    JSONObject obj = response.getJSONObject("object");
                    ChildInfo bean = JSON.toJavaObject(obj, ChildInfo.class);
                    listener.Success(tag + "", bean);
                } else {
                    // A success status with no object is treated as a system error, not an unknown
                    // one.
                    listener.Error(tag + "", c.getString(R.string.system_error));
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        } else if (tag.toString().equals("child.update")) {
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.containsKey("object")) {
                    JSONObject obj = response.getJSONObject("object");
                    ChildInfo bean = JSON.toJavaObject(obj, ChildInfo.class);
                    listener.Success(tag + "", bean);
                } else {
                    listener.Error(tag + "", c.getString(R.string.system_error));
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        }
    }


}
