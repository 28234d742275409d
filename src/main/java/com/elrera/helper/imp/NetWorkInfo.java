package com.elrera.helper.imp;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;

public interface NetWorkInfo extends Response.ErrorListener {

    void addFastJsonQueue(int method, String actionname, JSONObject outinfo);

    void addFastJsonQueue(int method, String action, String modelID, JSONObject action_data);

    void startRequest();

    void onFastJsonResponse(Object response, JSONObject jsonObject);
}
