/*
 * A Volley request that sends a fastjson JSONObject as its string body and parses the reply into a
 * JSONObject. The response bytes are decoded with the charset from the headers, parsed with
 * JSON.parseObject, and cached according to the response's cache headers. deliverResponse then
 * hands the object to the listener.
 */
package com.elrera.network.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

public class FastRequest extends JsonRequest<JSONObject> {
    Response.Listener<JSONObject> mListener;
    JSONObject mRequestBody;

    public FastRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // jsonRequest must be non-null, since its toString() becomes the request body.
        super(method, url, jsonRequest.toString(), listener, errorListener);
        mListener = listener;
        mRequestBody = jsonRequest;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> fastResponse;
        // Only UnsupportedEncodingException becomes a ParseError here; a failure inside
        // parseObject leaves this method as an exception.
        try {
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            fastResponse = Response.success(JSON.parseObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            fastResponse = Response.error(new ParseError(e));
        }
        return fastResponse;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
