/*
 * Sends JSON requests to one endpoint through a Volley queue and routes the results to a
 * NetWorkInfo. addToRequestQueue wraps the body in a FastRequest, and the parsed reply goes to
 * onFastJsonResponse along with the caller's tag. Network and parse errors go to the same object,
 * acting as Volley's error listener. The endpoint comes from the api_url resource at construction
 * and can be replaced with setUrl before queuing.
 */
package com.elrera.network;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.elrera.R;
import com.elrera.helper.imp.NetWorkInfo;
import com.elrera.network.request.FastRequest;
import com.elrera.until.LogHelper;

public class HttpConnect {

    /**
     * The constructor always overwrites this initial value with the api_url string resource.
     */
    String url = "http://203.0.113.10:8066/yuanzhangzhushou/app/api.do";

    RequestQueue mRequestQueue;
    Context context;
    NetWorkInfo responseListener;
    LogHelper log;

    public HttpConnect(Context ctx, NetWorkInfo responseListener) {
        mRequestQueue = Volley.newRequestQueue(ctx);
        this.context = ctx;
        url = ctx.getString(R.string.api_url);
        this.responseListener = responseListener;
        log = LogHelper.getInstance();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Per-attempt socket timeout: 50000 ms, that is 50 s.
     */
    private final int MY_SOCKET_TIMEOUT_MS = 50000;


    public void addToRequestQueue(int method, final Object tag, String requestMethod, JSONObject outInfo) {
        log.v(tag + " ", "请求方式 ：" + method + " \n 参数：" + outInfo + "\n");
        FastRequest requested = new FastRequest(method, url, outInfo, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // If the listener throws while handling the reply, the exception is logged and
                // reported as an empty VolleyError through onErrorResponse, so callers get a
                // single failure path.
                try {
                    responseListener.onFastJsonResponse(tag, response);
                } catch (Exception e) {
                    LogHelper helper = LogHelper.getInstance();
                    helper.v("网络请求输出异常", e.toString());
                    helper.v("异常信息如下", e.getMessage() != null ? e.getMessage() : "NullPointer");
                    helper.v("输出位置", Thread.class.getClass().getName());
                    responseListener.onErrorResponse(new VolleyError());
                }
            }
        }, responseListener);
        // The same tag is also passed back with the response, letting one listener tell concurrent
        // requests apart.
        requested.setTag(tag);
//      请求超时设置
        requested.setRetryPolicy(
                new DefaultRetryPolicy(
//                        超时时间
                        MY_SOCKET_TIMEOUT_MS,
//                        失败重连次数
                        1,
//                        退避倍数
                        1f));
        // The retry policy above allows one retry with multiplier 1, so the worst case is two
        // attempts of 50 s each, about 100 s before the error listener fires.
        mRequestQueue.add(requested);
    }

    public void start() {
        mRequestQueue.start();
    }

    public void stopRequest() {
        // Cancels pending requests whose tag is this Context object; cancelled requests deliver no
        // callback.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(this.context);
    }


}
