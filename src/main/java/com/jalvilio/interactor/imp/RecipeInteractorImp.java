/*
 * Requests the current recipe for a school and delivers it to the RequestListener as a Recipe.
 * getRecipe puts the school id under "schoolID" in a RequestBean with the session and the method
 * "cookbook.current", queues it under that tag and starts the request. onRequestSuccess maps the
 * status code. A success carrying an object field yields a Recipe, the ERROR code yields a fixed
 * failure text, and any other tag yields the unknown-error string.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.Recipe;
import com.jalvilio.interactor.RecipeInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class RecipeInteractorImp extends LazyInteractor implements RecipeInteractor {


    public RecipeInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
    }
    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("cookbook.current")) {

            // Success needs both the SUCCESS code and an object key. If the code matches neither
            // SUCCESS nor ERROR, no listener method is called for this tag.
            if (statue == MethodCode.LoginStatus.SUCCESS.getValue()&&response.containsKey("object")){

                JSONObject object = response.getJSONObject("object");
                Recipe bean = JSON.toJavaObject(object, Recipe.class);
                // A null bean is replaced by an empty Recipe, so this path always hands the
                // listener a non-null value.
                if(bean!=null){
                    listener.Success(tag+"",bean);
                }else{
                    listener.Success(tag+"",new Recipe());
                }

            }else if(statue == MethodCode.LoginStatus.ERROR.getValue()){
                listener.Error(tag+"","失败");
            }
        }else{
            listener.Error(tag+"",c.getString(R.string.unknow_error));
        }
    }

    @Override
    public void getRecipe(String sessionId, String schoolId) {
        RequestBean bean=new RequestBean();
        Map<String,Object> params=new HashMap<>();
        params.put("schoolID",schoolId);
        bean.setSessionId(sessionId);
        bean.setRequestContent(params);
        bean.setRequestMethod("cookbook.current");

        addFastJsonQueue(Request.Method.POST,"cookbook.current",
                (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
