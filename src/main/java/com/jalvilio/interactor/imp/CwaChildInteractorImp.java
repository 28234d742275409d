/*
 * Fetches one child's records over a time window. getChildCwa puts child_id in the content map and
 * sets the begin and end times on the RequestBean itself, then posts guardian.attendance.list. The
 * reply's object array becomes a list of AttendanceInfo. A missing object gives an empty list, and
 * a non-success status gives an unknow_error string.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.AttendanceInfo;
import com.jalvilio.interactor.CwaChildInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CwaChildInteractorImp extends LazyInteractor implements CwaChildInteractor {

    public CwaChildInteractorImp(Context c, RequestListener<List<AttendanceInfo>> listener) {
        super(c, listener);
        this.listener = listener;
    }

    @Override
    public void getChildCwa(String childId, String sessionId, String beginTime, String endTime) {
        RequestBean bean = new RequestBean();
        Map<String, Object> params = new HashMap<>();
        params.put("child_id", childId);
        bean.setSessionId(sessionId);
        // The time bounds are set on the RequestBean rather than in the params map, so they are
        // not part of requestContent.
        bean.setBeginTime(beginTime);
        bean.setEndTime(endTime);
        bean.setRequestContent(params);
        bean.setRequestMethod("guardian.attendance.list");
        addFastJsonQueue(Request.Method.POST, "guardian.attendance.list", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("guardian.attendance.list")) {
            // Success is judged against MethodCode.LoginStatus.SUCCESS, not the NetState.SUCCESS
            // used by several sibling classes.
            if (statue == MethodCode.LoginStatus.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    // Only fetched once the null check has passed, so obj is never null when it is
                    // serialised here.
                    JSONArray obj = response.getJSONArray("object");
                    List<AttendanceInfo> bean = JSON.parseArray(obj.toJSONString(), AttendanceInfo.class);
                    listener.Success(tag + "", bean);
                } else {
                    // With no object the listener still gets Success, with an empty list meaning
                    // no records in the window.
                    listener.Success(tag + "", new ArrayList<>());
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        }
    }
}
