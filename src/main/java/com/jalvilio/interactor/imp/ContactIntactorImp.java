/*
 * Lists teachers for a school. getContact posts guardian.teacher.list with school_id under the
 * user session and starts the request. onRequestSuccess parses the object array into TeacherInfo
 * elements for the listener. A success reply without an object becomes an Error with system_error,
 * and any other status gives unknow_error.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.TeacherInfo;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactIntactorImp extends LazyInteractor {


    /**
     * The listener is stored only by the base constructor; no field is reassigned here.
     */
    public ContactIntactorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    public void getContact(String userSession, String schoolId) {
        RequestBean bean = new RequestBean();
        Map<String, Object> map = new HashMap<>();
        map.put("school_id", schoolId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.teacher.list");
        addFastJsonQueue(Request.Method.POST, "guardian.teacher.list", (JSONObject) JSON.toJSON(bean));
        startRequest();

    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("guardian.teacher.list")) {
            // Null when object is absent; the null check below runs before it is used.
            JSONArray obj = response.getJSONArray("object");
            if (statue == NetState.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    List<TeacherInfo> array = JSON.parseArray(obj.toJSONString(), TeacherInfo.class);
                    listener.Success(tag + "", array);
                } else {
                    // Here a missing object is an error rather than an empty list.
                    listener.Error(tag + "", c.getString(R.string.system_error));
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        }
    }
}
