/*
 * Base for request classes. Subclasses build and send requests and parse the replies in
 * onRequestSuccess, while this class routes failures to the RequestListener. A network error whose
 * status equals the session-out code is not passed on. Instead a SessionFilter logs in again and
 * reports back to this object, which is its FilterResponse.
 */
package com.jalvilio.interactor.base;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.filter.SessionFilter;
import com.jalvilio.filter.imp.FilterResponse;
import com.jalvilio.filter.imp.RequestFilter;
import com.jalvilio.presenter.listener.RequestListener;

public abstract class LazyInteractor extends NetWorkImp implements FilterResponse {

    protected RequestListener listener;
    /**
     * Replaced by a new SessionFilter each time a session-out arrives.
     */
    private RequestFilter filter;

    public LazyInteractor(Context c, RequestListener listener) {
        super(c);
        this.listener = listener;
    }

    @Override
    protected void onRequestExcption(VolleyError volleyError) {
        listener.Exception(null, volleyError);
    }

    @Override
    protected void onRequestNetWorkError(Object tag, int statue, String errorString) {
        if (statue == NetState.SESSSIONOUT.getValue()) {
            filter = new SessionFilter(c, this);
            filter.filter();
        } else {
            listener.Error(tag + "", errorString);
        }
    }

    @Override
    public void response(JSONObject object) {
        // Runs after a successful re-login. The original request is not sent again, so the
        // listener gets an Error with a fixed retry message under this object's tag.
        listener.Error(tag + "", "网络不通,请重试");
    }

    @Override
    public void error(JSONObject object) {
        // Runs when the re-login fails. It is reported as an exception with a fresh TimeoutError
        // and a null tag.
        listener.Exception(null, new TimeoutError());
    }
}
