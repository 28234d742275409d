/*
 * Fetches a student's score detail with a POST request and reports the parsed list to the
 * RequestListener. getChildScore builds a RequestBean holding the session, the student id, page 1
 * and the method name "score.detail", queues it under that same string as its tag, and starts the
 * request. onRequestSuccess then reads responseContent.status.code. For that tag it passes either
 * a ChildScoreInfo list or the unknown-error text to the listener.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.ChildScoreInfo;
import com.jalvilio.interactor.ChildScoreInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildScoreInteractorImp extends LazyInteractor implements ChildScoreInteractor {


    public ChildScoreInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    @Override
    public void getChildScore(String sessionId, String studentId) {
        RequestBean bean = new RequestBean();

        Map<String, Object> map = new HashMap<>();
        map.put("student_id", studentId);

        // The first page is always requested, and this class keeps no paging state.
        bean.setRequestContentCurrentPage(1);
        bean.setRequestContent(map);
        bean.setSessionId(sessionId);
        bean.setRequestMethod("score.detail");

        // This tag string must equal the one compared in onRequestSuccess, or the reply never
        // reaches the listener.
        addFastJsonQueue(Request.Method.POST, "score.detail",
                (JSONObject) JSON.toJSON(bean));

        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("score.detail")) {
            // Non-success codes report the unknown-error text; other tags get no listener call.
            if (statue == MethodCode.LoginStatus.SUCCESS.getValue()) {
                // When the object field is missing, an empty list is sent instead of null, so a
                // success with no field still arrives as zero rows.
                if(response.get("object")!=null){
                    JSONArray arr = response.getJSONArray("object");
                    List<ChildScoreInfo> bean = JSON.parseArray(arr.toJSONString(), ChildScoreInfo.class);
                    listener.Success(tag+"",bean);
                }else{
                    listener.Success(tag+"",new ArrayList<ChildScoreInfo>());
                }
            }else{
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }
    }
}
