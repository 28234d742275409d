/*
 * Manages a child's guardian contacts: list by child, add, update and delete. Each request method
 * puts its content and session id in a RequestBean, queues it as a POST tagged with its method
 * name and starts it. onRequestSuccess first requires the success status code, then branches on
 * the tag and turns responseContent.object into GuardianInfo values. Any non-success code, for any
 * tag, ends in the generic unknown-error message.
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
import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.interactor.GuardianInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuardianInteractorImp extends LazyInteractor implements GuardianInteractor{
    /**
     * Raw-typed listener, because the payloads differ: a list, a single GuardianInfo or a plain
     * string.
     */
    RequestListener listener;
    public GuardianInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
        this.listener=listener;

    }


    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        int statue=statue_obj.getInteger("code");
        // A success reply whose tag matches none of the four branches produces no callback.
        if(statue== NetWorkImp.NetState.SUCCESS.getValue()){

            if(tag.equals("guardian.guardian.list")){
                // In every branch, a null or missing object becomes a system-error callback, even
                // for delete, whose object is otherwise ignored.
                if(response.get("object")!=null){
                    JSONArray obj=response.getJSONArray("object");
                    // The array is re-serialized and parsed into GuardianInfo elements; an empty
                    // array gives an empty list.
                    List<GuardianInfo> beans=JSON.parseArray(obj.toJSONString(),GuardianInfo.class);
                    listener.Success(tag+"",beans);
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }if(tag.equals("guardian.new")){
                if(response.get("object")!=null){
                    JSONObject obj=response.getJSONObject("object");
                    // Add and update both return the stored guardian, converted from the reply
                    // object.
                    GuardianInfo bean=JSON.toJavaObject(obj,GuardianInfo.class);
                    listener.Success(tag+"",bean);
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }if(tag.equals("guardian.delete")){
                if(response.get("object")!=null){
                    // Delete success forwards a fixed confirmation string instead of server data.
                    listener.Success(tag+"","联系人移除成功");
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }if(tag.equals("guardian.update")){
                if(response.get("object")!=null){
                    JSONObject obj=response.getJSONObject("object");
                    GuardianInfo bean=JSON.toJavaObject(obj,GuardianInfo.class);
                    listener.Success(tag+"",bean);
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }

        }else {
            listener.Error(tag+"",c.getString(R.string.unknow_error));
        }
    }

    @Override
    public void getGuardian(String userSession, String childId) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        // Guardians are listed per child, so child_id is sent rather than a family id.
        map.put("child_id",childId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.guardian.list");
        addFastJsonQueue(Request.Method.POST,"guardian.guardian.list", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void deleteGuardian(String userSession, String guardianId) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("guardian_id",guardianId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.delete");
        addFastJsonQueue(Request.Method.POST,"guardian.delete", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void addGuardian(String userSession, GuardianInfo info) {
        RequestBean req=new RequestBean();

        // GuardianInfo itself is the content for both add and update; update differs only in its
        // method name and tag.
        req.setRequestContent(info);
        req.setSessionId(userSession);
        req.setRequestMethod("guardian.new");
        addFastJsonQueue(Request.Method.POST,"guardian.new", (JSONObject) JSON.toJSON(req));
        startRequest();
    }

    @Override
    public void updataGuardian(String userSession, GuardianInfo info) {
        RequestBean req=new RequestBean();

        req.setRequestContent(info);
        req.setSessionId(userSession);
        req.setRequestMethod("guardian.update");
        addFastJsonQueue(Request.Method.POST,"guardian.update", (JSONObject) JSON.toJSON(req));
        startRequest();
    }
}
