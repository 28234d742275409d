/*
 * Looks up a student by code for the signed-in guardian. getStu posts guardian.student.get with
 * the session and student_code. For that tag, onRequestSuccess converts the reply's object into a
 * StudentBean, or reports one of two error messages.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.bean.StudentBean;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class StudentInteractorImp extends LazyInteractor{

    public StudentInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    public void getStu(String userSession, String student_code) {
        RequestBean bean = new RequestBean();
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("student_code",student_code);
        bean.setSessionId(userSession);
        bean.setRequestContent(params);
        bean.setRequestMethod("guardian.student.get");
        addFastJsonQueue(Request.Method.POST,"guardian.student.get", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response =result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if(tag.toString().equals("guardian.student.get")){
            // Success needs both the LoginStatus success code and an object key. The NOTFAMILY
            // code gives the invalid student id message, and anything else, including a success
            // code without an object, gives the generic failure message.
            if(statue == MethodCode.LoginStatus.SUCCESS.getValue()&&response.containsKey("object")){
                JSONObject obj = response.getJSONObject("object");
                // toJavaObject maps the JSONObject straight onto StudentBean, with no string round
                // trip.
                StudentBean bean = JSON.toJavaObject(obj, StudentBean.class);
                listener.Success(""+tag,bean);
            }else if(statue == MethodCode.Family.NOTFAMILY.getValue()){
                listener.Error(""+ tag, "无效学生id");
            }else{
                listener.Error(""+ tag, "获取学生信息失败");
            }
        }
    }
}
