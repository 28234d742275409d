/*
 * A pair of outcome callbacks for a filter: response for success, error for failure.
 */
package com.jalvilio.filter.imp;

import com.alibaba.fastjson.JSONObject;

public interface FilterResponse {

    void response(JSONObject object);

    void error(JSONObject object);
}
