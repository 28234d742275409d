/*
 * Logs in again with saved credentials. filter() reads the phone and password from the private
 * "login" preferences and posts a guardian.user.login request. The reply comes back through
 * onRequestSuccess or one of the two failure callbacks. Each of those paths ends by calling the
 * FilterResponse given to the constructor: response(null) once the returned user has been stored
 * through CookicUntil, and error(null) otherwise.
 */
package com.jalvilio.filter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.elrera.bean.RequestBean;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.filter.imp.FilterResponse;
import com.jalvilio.filter.imp.RequestFilter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.Map;

public class SessionFilter extends NetWorkImp implements RequestFilter {

    /**
     * Receives the outcome; every call made on it here passes null, so it gets no payload.
     */
    FilterResponse response;

    public SessionFilter(Context c, FilterResponse response) {
        super(c);
        this.response = response;
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        // The status code is read from responseContent.status.code, and it decides between the
        // success and error paths below.
        int statue = response.getJSONObject("status").getInteger("code");
        // A successful login reply that has an object reports a response; any other status, such as
        // a changed password, reports an error.
        if (tag.toString().equals("guardian.user.login") && statue == MethodCode.LoginStatus.SUCCESS.getValue() && response.containsKey("object")) {
            JSONObject obj = response.getJSONObject("object");
            User_Guardian_Bean bean = JSON.toJavaObject(obj, User_Guardian_Bean.class);
            // The user is saved before response(null) fires, so the new user is already stored by
            // the time the receiver is notified.
            CookicUntil.setUser(bean);
            this.response.response(null);
        } else {
            this.response.error(null);
        }
    }

    @Override
    protected void onRequestExcption(VolleyError volleyError) {
        response.error(null);
    }

    @Override
    protected void onRequestNetWorkError(Object tag, int code, String message) {
        // Shows the message as a short toast, then reports failure. filter() also routes here when
        // no credentials are saved.
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
        response.error(null);
    }

    @Override
    public void filter() {
        SharedPreferences shared = c.getSharedPreferences("login", Context.MODE_PRIVATE);
        String userName = shared.getString("userName", null);
        String pwd = shared.getString("passWord", null);
        // Both stored values must be non-null. An empty string still counts as present and is sent
        // as it is.
        if (userName != null && pwd != null) {
            RequestBean bean = new RequestBean();
            Map<String, Object> params = new HashMap<>();
            params.put("phone", userName);
            params.put("password", pwd);
            bean.setRequestContent(params);
            bean.setRequestMethod("guardian.user.login");
            // The tag given here is the string onRequestSuccess compares against, so the two must
            // stay identical.
            addFastJsonQueue(Request.Method.POST, "guardian.user.login", (JSONObject) JSON.toJSON(bean));
            startRequest();
        } else {
            // With no saved credentials no request is made; the failure path is reused with code
            // -1, so the receiver still gets error(null).
            onRequestNetWorkError(tag, -1, "未知异常");
        }
    }
}
