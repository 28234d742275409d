/*
 * Callback contract for HttpConnect, which passes parsed JSON back to onFastJsonResponse with the
 * request's tag and reports failures through the inherited onErrorResponse.
 */
package com.elrera.helper.imp;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;

public interface NetWorkInfo extends Response.ErrorListener {

    void addFastJsonQueue(int method, String requestMethod, JSONObject outinfo);

    void addFastJsonQueue(int method, String tag, String requestMethod, JSONObject action_data);

    void startRequest();

    void onFastJsonResponse(Object tag, JSONObject jsonObject);
}
