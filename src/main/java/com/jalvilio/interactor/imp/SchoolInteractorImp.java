/*
 * Fetches one school's details by id. getSchool posts to school.detail with the session and
 * school_id, and onRequestSuccess parses the reply's object into a SchoolBean for the listener.
 * Unlike the other interactors, it never checks the tag, so every reply this instance gets is
 * handled as a school detail.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.R;
import com.jalvilio.bean.entity.SchoolBean;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.HashMap;
import java.util.Map;

public class SchoolInteractorImp extends LazyInteractor{

    public SchoolInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response =result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        // A success status with no object reports unknow_error, and any other status reports
        // data_error.
        if(statue == NetWorkImp.NetState.SUCCESS.getValue()){
            if(response.get("object")!=null){
                JSONObject obj = response.getJSONObject("object");
                // Maps the object by writing it back to a JSON string and parsing that string as a
                // SchoolBean.
                SchoolBean bean = JSON.parseObject(obj.toJSONString(),SchoolBean.class);
                listener.Success(""+tag,bean);
            }else{
                listener.Error(""+tag,c.getString(R.string.unknow_error));
            }
        }
        else{
            listener.Error(""+tag,c.getString(R.string.data_error));
        }
    }

    public void getSchool(String userSession, String schoolId) {
        RequestBean bean = new RequestBean();
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("school_id",schoolId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("school.detail");
        addFastJsonQueue(Request.Method.POST,"school.detail", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
