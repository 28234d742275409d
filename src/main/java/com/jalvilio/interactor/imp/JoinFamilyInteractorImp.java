/*
 * Looks up a family by id and then joins it with the family password. getFamilyInfo fetches the
 * family under the family.info tag, and joinFamily sends the id and password under
 * guardian.family.join. onRequestSuccess maps each reply to a FamilyInfo on success or to a fixed
 * message for each failure code. Any other tag gets the generic unknown-error string. Both calls
 * carry the session id and share one listener typed for FamilyInfo.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class JoinFamilyInteractorImp extends LazyInteractor {
    /**
     * Typed for FamilyInfo, since both requests deliver a family on success.
     */
    RequestListener<FamilyInfo> listener;
    public JoinFamilyInteractorImp(Context c,RequestListener<FamilyInfo> listener) {
        super(c,listener);
        this.listener=listener;
    }



    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response=result.getJSONObject("responseContent");
        JSONObject statue_obj=response.getJSONObject("status");
        int statue=statue_obj.getInteger("code");
        if(tag.toString().equals("family.info")){
            // Success needs both the success code and an object key; NOTFAMILY is reported with an
            // invalid-QR-code message, and any other code as a failed lookup.
            if(statue== MethodCode.LoginStatus.SUCCESS.getValue()&&response.containsKey("object")){
                JSONObject obj=response.getJSONObject("object");
                FamilyInfo bean=JSON.toJavaObject(obj,FamilyInfo.class);
                listener.Success(tag+"",bean);//验证成功，返回家庭信息
            }else if(statue==MethodCode.Family.NOTFAMILY.getValue()){
                listener.Error(tag+"","无效二维码");
            }else {
                listener.Error(tag+"","获取家庭信息失败");
            }

        }else if(tag.toString().equals("guardian.family.join")){
            // Join success passes the joined family, which the presenter adds to the cached list.
            if(statue== MethodCode.Family.SUCCESS.getValue()&&response.containsKey("object")){
                listener.Success(tag+"",JSON.toJavaObject(response.getJSONObject("object"),FamilyInfo.class));//加入家庭成功返回

            }else if(statue==MethodCode.Family.PWDERRPR.getValue()){
                listener.Error(tag+"","家庭密码错误");
            }else if(statue==MethodCode.Family.AREADYADMIN.getValue()){
                listener.Error(tag+"","你已经是该家庭的成员");
            }else {
                listener.Error(tag+"","加入家庭失败");
            }

        }else {
            listener.Error(tag+"",c.getString(R.string.unknow_error));
        }
    }

    public void getFamilyInfo(String userSession, String familyId) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("family_id",familyId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("family.info");
        addFastJsonQueue(Request.Method.POST,"family.info", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    public void joinFamily(String userSession,String familyId, String family_pwd) {
        RequestBean bean=new RequestBean();
        Map<String,Object> map=new HashMap<>();
        map.put("family_id",familyId);
        // family_pwd is checked by the server; a mismatch comes back as PWDERRPR.
        map.put("family_pwd",family_pwd);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.family.join");
        addFastJsonQueue(Request.Method.POST,"guardian.family.join", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
