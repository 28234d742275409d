/*
 * Abstract network callback base that owns an HttpConnect reporting back here, queues fastjson
 * requests and turns each reply into a subclass callback. onFastJsonResponse records the tag, logs
 * the reply and, through isOk, either calls onRequestSuccess or reports onRequestNetWorkError with
 * a NetState code. Volley errors go to onRequestExcption and then stop the connection. Requests
 * are queued with addFastJsonQueue and sent with startRequest.
 */
package com.elrera.helper;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.elrera.helper.imp.NetWorkInfo;
import com.elrera.network.HttpConnect;
import com.elrera.until.LogHelper;

public abstract class NetWorkImp implements NetWorkInfo {

	protected String tag;
	HttpConnect network;
	protected Context c;
	/**
	 * Values match the integer response.code in replies; UNKNOW (-1) is used locally for missing
	 * or unrecognized replies.
	 */
	public  enum NetState{
		UNKNOW(-1),SUCCESS(0),ERROR(1),SESSSIONOUT(2),REQUESTERROR(3),METHODERROR(4);
		NetState(int s){
			value=s;
		}
		int value;
		public int getValue() {
			return value;
		}
	}
	protected LogHelper log;
	public NetWorkImp(Context c) {
		network = new HttpConnect(c, this);
		this.c = c;
		log=LogHelper.getInstance();
	}

	/**
	 * Success needs a non-null object whose response.code equals 0. A null object, a missing
	 * response object or a code outside 0 to 4 reports -1 with a generic message. For example,
	 * code 1 reports the server's message, and code 2 reports 2 with a session-expired message and
	 * returns false.
	 */
	public boolean isOk(JSONObject obj) {
		boolean isok = false;
		if (obj == null) {
			onRequestNetWorkError(tag, NetState.UNKNOW.getValue(), "未知异常");
		} else {
			if (obj.getJSONObject("response") == null) {
				onRequestNetWorkError(tag, NetState.UNKNOW.getValue(), "未知异常");
			} else {
				if (obj.getJSONObject("response")
						.getInteger("code") == NetState.SUCCESS.getValue()) {
					isok = true;
				} else if (obj.getJSONObject("response").getInteger(
						"code") == NetState.ERROR.getValue()) {
					onRequestNetWorkError(tag, obj
							.getJSONObject("response").getInteger(
									"code"), obj.getJSONObject(
							"response").getString(
							"message"));
				} else if (obj.getJSONObject("response").getInteger(
						"code") == NetState.SESSSIONOUT.getValue()) {
					onRequestNetWorkError(tag, obj.getJSONObject(
							"response").getInteger("code"),
							"session 过期");
				} else if (obj.getJSONObject("response").getInteger(
						"code") == NetState.REQUESTERROR.getValue()) {
					onRequestNetWorkError(tag, obj.getJSONObject(
							"response").getInteger("code"),
							"request结构异常");
				} else if (obj.getJSONObject("response").getInteger(
						"code") == NetState.METHODERROR.getValue()) {
					onRequestNetWorkError(tag, obj.getJSONObject(
							"response").getInteger("code"),
							"Method方法不存在");
				}else{
					onRequestNetWorkError(tag, NetState.UNKNOW.getValue(), "未知异常");
				}

			}
		}
		return isok;
	}

	/**
	 * Success and isOk's failure reports both get this callback's tag.
	 */
	public void onFastJsonResponse(Object tag, JSONObject result) {
		this.tag = tag + "";
		log.v(tag+"", result !=null?result.toString():"");
		if (isOk(result)) {
			onRequestSuccess(tag, result);
		}
	}

	/**
	 * The subclass hears about the failure before the connection is stopped.
	 */
	public void onErrorResponse(VolleyError error) {
		onRequestExcption(error);
		network.stopRequest();
	}

	protected abstract void onRequestSuccess(Object tag, JSONObject data);

	protected abstract void onRequestNetWorkError(Object tag, int code,
			String message);
	protected abstract void onRequestExcption(VolleyError error);

	public void startRequest() {
		network.start();
	}
	/**
	 * The request method name doubles as the tag.
	 */
	public void  addFastJsonQueue(int method,String requestMethod, JSONObject data){
		tag=requestMethod;
		addFastJsonQueue(method, requestMethod, requestMethod, data);
	}
	public void addFastJsonQueue(int method, String tag, String requestMethod,
								 JSONObject data) {
		// Each enqueue overwrites tag; each reply sets it again to its own request's tag.
		this.tag = tag;
		network.addToRequestQueue(method, tag, requestMethod, data);
	}

}
