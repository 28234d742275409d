/*
 * Lists the members of a family and hands the family-head role to another member. Both requests
 * carry the session id and family_id, are queued as POSTs tagged with their method name and are
 * started at once. onRequestSuccess checks the status code first and only then the tag. As a
 * result, the NOTMEMBER, AREADYADMIN and fallback messages apply to either request.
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
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyMemberInteractorImp extends LazyInteractor{
    /**
     * Raw-typed listener, because the two calls deliver different payloads: a member list or an
     * empty string.
     */
    RequestListener listener;
    public FamilyMemberInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
        this.listener=listener;

    }


    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        int statue=statue_obj.getInteger("code");
        // Only the success code reaches the tag checks; a success reply with any other tag
        // produces no callback.
        if(statue== NetWorkImp.NetState.SUCCESS.getValue()){

            if(tag.equals("family.member.list")){
                if(response.get("object")!=null){
                    JSONArray obj=response.getJSONArray("object");
                    // Members are parsed as User_Guardian_Bean through a JSON string round trip;
                    // an empty array gives an empty list.
                    List<User_Guardian_Bean> beans=JSON.parseArray(obj.toJSONString(),User_Guardian_Bean.class);
                    listener.Success(tag+"",beans);
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }if(tag.equals("family.patriarch.change")){
                if(response.get("object")!=null){
                    // The change passes no data to the caller, only an empty string, yet a null
                    // object is still reported as a system error.
                    listener.Success(tag+"","");
                }else {
                    listener.Error(tag+"",c.getString(R.string.system_error));//系统异常
                }
            }
        }else if(statue== MethodCode.Family.NOTMEMBER.getValue()){
            listener.Error(tag+"","你不是该家庭的成员");
        }else if(statue==MethodCode.Family.AREADYADMIN.getValue()){
            // AREADYADMIN reports that the chosen user already is the family admin, whichever
            // request produced it.
            listener.Error(tag+"","该用户已经是家庭管理员");
        }else {
            listener.Error(tag+"",c.getString(R.string.unknow_error));
        }
    }

    public void getFamilyMember(String userSession, String familyId) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("family_id",familyId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("family.member.list");
        addFastJsonQueue(Request.Method.POST,"family.member.list", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    public void changeAdmin(String userSession,String familyId, String new_patriarch_id) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("family_id",familyId);
        // Sent alongside family_id so the server knows which member takes over.
        map.put("new_patriarch_id",new_patriarch_id);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("family.patriarch.change");
        addFastJsonQueue(Request.Method.POST,"family.patriarch.change", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
