/*
 * Sends family requests (create, update, fetch one, list, leave) and maps each reply to a typed
 * listener callback. Each request method builds a RequestBean carrying the session id, queues it
 * as a POST tagged with its remote method name and starts the queue. onRequestSuccess reads
 * responseContent.status.code, branches on the tag and converts responseContent.object into a
 * FamilyInfo or a list of them. The listener and Context used here are not declared in this class
 * but inherited through LazyInteractor.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.interactor.FamilyInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class FamilyInteractorImp extends LazyInteractor implements FamilyInteractor{
    public FamilyInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }

    @Override
    public void addFamily(FamilyInfo family,String userSession) {
        RequestBean bean=new RequestBean();

        // The FamilyInfo itself is the content, so every field fastjson serializes from it reaches
        // the server.
        bean.setRequestContent(family);

        bean.setRequestMethod("guardian.family.new");
        bean.setSessionId(userSession);
        addFastJsonQueue(Request.Method.POST,"guardian.family.new", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void updateFamily(FamilyInfo familyInfo, String userSession) {
        RequestBean bean=new RequestBean();
        bean.setRequestContent(familyInfo);

        bean.setRequestMethod("guardian.family.update");
        bean.setSessionId(userSession);
        addFastJsonQueue(Request.Method.POST,"guardian.family.update", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void getFamily(String family_id,String userSession) {
        RequestBean bean=new RequestBean();
        Map<String,Object> params=new HashMap<>();
        // Only family_id is sent; the session id identifies the caller.
        params.put("family_id",family_id);
        bean.setRequestContent(params);

        bean.setRequestMethod("family.info");
        bean.setSessionId(userSession);
        addFastJsonQueue(Request.Method.POST,"family.info", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void getFamilyList(String userSession) {
        // The list request carries no content, only the session id.
        RequestBean bean=new RequestBean();

        bean.setRequestMethod("guardian.family.list");
        bean.setSessionId(userSession);
        addFastJsonQueue(Request.Method.POST,"guardian.family.list", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void outFamily(String familyId, String userSession) {
        RequestBean bean=new RequestBean();
        Map<String,Object> params=new HashMap<>();
        // Leaving uses the same family_id key as fetching, under its own method name and tag.
        params.put("family_id",familyId);
        bean.setRequestContent(params);

        bean.setRequestMethod("family.exit");
        bean.setSessionId(userSession);
        addFastJsonQueue(Request.Method.POST,"family.exit", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        // One status code serves all branches; a tag that matches none of them produces no
        // callback.
        int statue=statue_obj.getInteger("code");
        if(tag.toString().equals("guardian.family.new")){
            // obj is read before the status check; on a non-success reply it is simply unused.
            JSONObject obj=response.getJSONObject("object");
            if(statue== NetWorkImp.NetState.SUCCESS.getValue()){
                // A success code with a null or missing object is reported as a system error, so
                // Success always carries a FamilyInfo built from a real object.
                if(response.get("object")!=null){
                    listener.Success(tag+"", JSON.toJavaObject(obj,FamilyInfo.class));//添加家庭成功
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }else if(tag.toString().equals("guardian.family.list")){
            if(statue== NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    JSONArray obj=response.getJSONArray("object");
                    // The array is re-serialized to a string and parsed again so fastjson builds
                    // FamilyInfo elements; an empty array yields an empty list.
                    listener.Success(tag+"", JSON.parseArray(obj.toJSONString(),FamilyInfo.class));
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }else if(tag.toString().equals("guardian.family.update")){
            if(statue== NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    JSONObject obj=response.getJSONObject("object");
                    // Update returns the stored family, converted the same way as a newly created
                    // one.
                    listener.Success(tag+"", JSON.toJavaObject(obj,FamilyInfo.class));
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }else if(tag.toString().equals("family.info")){
            if(statue== NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    JSONObject obj=response.getJSONObject("object");
                    // A fetched family is converted the same way, with the same null-object and
                    // non-success fallbacks.
                    listener.Success(tag+"", JSON.toJavaObject(obj,FamilyInfo.class));
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }else if(tag.toString().equals("family.exit")){
            if(statue== NetWorkImp.NetState.SUCCESS.getValue()){
                // Leaving needs no object: success passes Boolean true, NOTMEMBER has its own
                // message, and any other code gets the generic unknown-error string.
                listener.Success(tag+"",true);
            }else if(statue== MethodCode.Family.NOTMEMBER.getValue()){
                listener.Error(tag+"","你不是该家庭的成员");
            }else {
                listener.Error(tag+"",c.getString(R.string.unknow_error));
            }

        }


    }

}
