/*
 * Callback for a coded request, reporting a typed result, an error message or a Volley failure.
 */
package com.jalvilio.presenter.listener;

import com.android.volley.VolleyError;

public interface RequestListener<T>{
    void Success(String code, T result);
    void Error(String code, String error);
    void Exception(String code, VolleyError error);
}
