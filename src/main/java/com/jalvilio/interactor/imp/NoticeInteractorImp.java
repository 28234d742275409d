/*
 * Talks to the server for notice items: it fetches a page of the list, marks one notice as read,
 * and fetches the unread count. Each public method builds a RequestBean, queues it as a POST
 * tagged with the request method name, and then calls startRequest. The reply comes back through
 * onRequestSuccess, which picks its branch by that same tag. It then reports parsed data or an
 * error string to the listener, so the tag passed to addFastJsonQueue must equal the string tested
 * there.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.elrera.helper.NetWorkImp;
import com.jalvilio.R;
import com.jalvilio.bean.DynamicCountBean;
import com.jalvilio.bean.NoticeBean;
import com.jalvilio.interactor.NoticeInteractor;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告通知
 */
public class NoticeInteractorImp extends LazyInteractor implements NoticeInteractor {

    public NoticeInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
        this.listener = listener;
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        // The reply envelope is responseContent, which holds status.code, pageInfo.count and an
        // object payload.
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        // Only the list branch uses count, and it goes into the result map only when it is not
        // null.
        Integer count = response.getJSONObject("pageInfo").getInteger("count");
        if(tag.toString().equals("guardian.dynamic.list")){
            // A success status with a null object is reported as system_error, and any other
            // status as unknow_error; the read and unread-count branches follow the same rule.
            if(statue == NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    JSONArray obj = response.getJSONArray("object");
                    // The list result is a map in which result holds the parsed NoticeBean list
                    // and count is present only if the server sent it, so callers must allow for
                    // its absence.
                    Map<String,Object> temp_result = new HashMap<String,Object>();
                    // Maps the array onto NoticeBean objects by writing it back to a JSON string
                    // and parsing that string as a list.
                    List<NoticeBean> array = JSON.parseArray(obj.toJSONString(),NoticeBean.class);
                    temp_result.put("result",array);
                    if(count!=null){
                        temp_result.put("count",count);
                    }
                    listener.Success(""+tag,temp_result);
                }else{
                    listener.Error(""+tag,c.getString(R.string.system_error));
                }
            }
            else{
                listener.Error(""+tag,c.getString(R.string.unknow_error));
            }
        }
        else if(tag.toString().equals("dynamic.read")){
            if(statue == NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    // Marking as read returns no data to the caller, so success is signalled with
                    // the value true.
                    listener.Success(""+tag,true);
                }else{
                    listener.Error(""+tag,c.getString(R.string.system_error));
                }
            }
            else{
                listener.Error(""+tag,c.getString(R.string.unknow_error));
            }
        }else if(tag.toString().equals("guardian.dynamic.unread.count")){
            if(statue == NetWorkImp.NetState.SUCCESS.getValue()){
                if(response.get("object")!=null){
                    JSONObject obj = response.getJSONObject("object");
                    // The unread-count object is mapped onto DynamicCountBean through the same
                    // string round trip.
                    DynamicCountBean bean = JSON.parseObject(obj.toJSONString(),DynamicCountBean.class);
                    listener.Success(""+tag,bean);
                }else{
                    listener.Error(""+tag,c.getString(R.string.system_error));
                }
            }
            else{
                listener.Error(""+tag,c.getString(R.string.unknow_error));
            }
        }

    }


    @Override
    public void getNoticeList(String sessionId, int currentPage, int type) {
        RequestBean bean = new RequestBean();
        Map<String,Object>  params = new HashMap<String,Object>();
        // The page number is set on the bean itself, while the request content map stays empty.
        bean.setRequestContentCurrentPage(currentPage);
        bean.setSessionId(sessionId);
        bean.setRequestContent(params);
        bean.setRequestMethod("guardian.dynamic.list");
        addFastJsonQueue(Request.Method.POST,"guardian.dynamic.list", (JSONObject) JSON.toJSON(bean));
        // Every method here queues the request first and then calls startRequest.
        startRequest();
    }

    @Override
    public void dismissFlag(String userSession, String noticeId) {
        RequestBean bean = new RequestBean();
        Map<String,Object> params = new HashMap<String, Object>();
        // The server expects the notice id under the key dynamic_id.
        params.put("dynamic_id",noticeId);
        bean.setSessionId(userSession);
        bean.setRequestContent(params);
        bean.setRequestMethod("dynamic.read");
        addFastJsonQueue(Request.Method.POST,"dynamic.read", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    public void getNotRead(String userSession) {
        RequestBean bean = new RequestBean();
        // No request content is set, so only the session identifies whose unread count is wanted.
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.dynamic.unread.count");
        addFastJsonQueue(Request.Method.POST,"guardian.dynamic.unread.count", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }
}
