/*
 * Fetches children under a session. getChildList queues a child.list.detail request with no
 * content. getChildByFamily queues one that carries family_id under the child.list tag.
 * onRequestSuccess handles both tags the same way. A success status gives the listener a parsed
 * ChildInfo list, or an empty list when there is no object, and any other status gives
 * unknow_error.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.ChildListInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildListInteractorImp extends LazyInteractor implements ChildListInteractor {


    public ChildListInteractorImp(Context c, RequestListener<List<ChildInfo>> listener) {
        super(c, listener);
        this.listener = listener;
    }

    @Override
    public void getChildList(String sessionId) {
        RequestBean bean = new RequestBean();
        bean.setSessionId(sessionId);
        bean.setRequestMethod("child.list.detail");
        // Only queues the request; this method does not call startRequest itself.
        addFastJsonQueue(Request.Method.POST, "child.list.detail", (JSONObject) JSON.toJSON(bean));
    }

    @Override
    public void getChildByFamily(String sessionId, String familyId) {
        RequestBean bean = new RequestBean();
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        bean.setRequestContent(params);
        bean.setSessionId(sessionId);
        // The body's method name is child.list.detail, but the queue tag below is child.list, so
        // the reply is handled by the child.list branch.
        bean.setRequestMethod("child.list.detail");
        // Only queues the request, like getChildList; startRequest is not called here.
        addFastJsonQueue(Request.Method.POST, "child.list", (JSONObject) JSON.toJSON(bean));
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        // Read before the tag is checked; it is null when object is absent, and each branch only
        // uses it after its own null check.
        JSONArray obj = response.getJSONArray("object");
        if (tag.toString().equals("child.list.detail")) {
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    List<ChildInfo> array = JSON.parseArray(obj.toJSONString(), ChildInfo.class);
                    listener.Success(tag + "", array);
                } else {
                    // A success with no object gives an empty list, so callers get Success with
                    // zero children rather than an error.
                    listener.Success(tag + "", new ArrayList<>());
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        } else if (tag.toString().equals("child.list")) {
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    List<ChildInfo> array = JSON.parseArray(obj.toJSONString(), ChildInfo.class);
                    listener.Success(tag + "", array);
                } else {
                    listener.Success(tag + "", new ArrayList<>());
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        }
    }

}
