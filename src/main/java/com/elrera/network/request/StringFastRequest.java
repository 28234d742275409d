/*
 * Sends a fastjson object as the JSON body of a Volley request and returns the raw response to the
 * listener as a string. The body is decoded with the charset named in the response headers and
 * cached according to those headers.
 */
package com.elrera.network.request;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

public class StringFastRequest extends JsonRequest<String> {
    Response.Listener<String> mListener;
    JSONObject mRequestBody;

    /**
     * requestBody must be non-null, because its toString() becomes the body string passed to
     * JsonRequest.
     */
    public StringFastRequest(int method, String url, JSONObject requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody.toString(), listener, errorListener);
        mListener = listener;
        mRequestBody = requestBody;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        Response<String> parsed;
        try {
            Log.d("这里是request结构里面的response", new String(response.data, "utf-8"));
            // Decoding uses the Content-Type charset, and Volley falls back to ISO-8859-1 when
            // none is named. For example, a reply sent as application/json; charset=utf-8 decodes
            // as UTF-8, while a bare application/json reply decodes as ISO-8859-1.
            String result = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));

            parsed = Response.success(
                    result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            parsed = Response.error(new ParseError(e));
        }
        return parsed;
    }
}
