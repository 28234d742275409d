/*
 * Card requests for a child under a user session. getCardList posts guardian.card.list with the
 * child id. bindCard sends an imei value and bindCardByStu sends a student id, and both post
 * student.child.bind. Each request uses its method name as the tag, and onRequestSuccess branches
 * on that tag to parse either a list or a single CardInfo for the listener. Success is judged
 * against MethodCode.Card.SUCCESS. The bind branches turn any other status into text through
 * MethodCode.Card.getText, while the list branch always reports unknow_error. Replies with a tag
 * that matches no branch produce no callback.
 */
package com.jalvilio.interactor.imp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.elrera.bean.RequestBean;
import com.jalvilio.R;
import com.jalvilio.bean.entity.CardInfo;
import com.jalvilio.interactor.base.LazyInteractor;
import com.jalvilio.presenter.listener.RequestListener;
import com.jalvilio.until.MethodCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardInteractorImp extends LazyInteractor {


    public CardInteractorImp(Context c, RequestListener listener) {
        super(c, listener);
        // Sets the base field again to the listener that super already stored.
        this.listener = listener;
    }

    /**
     * Sends only child_id; the reply is a JSON array handled by the guardian.card.list branch.
     */
    public void getCardList(String userSession, String childId) {
        RequestBean bean = new RequestBean();
        Map<String, Object> map = new HashMap<>();
        map.put("child_id", childId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("guardian.card.list");
        addFastJsonQueue(Request.Method.POST, "guardian.card.list", (JSONObject) JSON.toJSON(bean));
        startRequest();

    }

    /**
     * Binds by card value under the imei key. It shares its method name and tag with
     * bindCardByStu, so both replies land in the same branch and cannot be told apart by tag.
     */
    public void bindCard(String userSession, String childId, String cardId) {
        RequestBean bean = new RequestBean();
        Map<String, Object> map = new HashMap<>();
        map.put("child_id", childId);
        map.put("imei", cardId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("student.child.bind");
        addFastJsonQueue(Request.Method.POST, "student.child.bind", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    /**
     * The same request as bindCard, but keyed by student_id instead of imei.
     */
    public void bindCardByStu(String userSession, String childId, String studentId) {
        RequestBean bean = new RequestBean();
        Map<String, Object> map = new HashMap<>();
        map.put("child_id", childId);
        map.put("student_id", studentId);
        bean.setRequestContent(map);
        bean.setSessionId(userSession);
        bean.setRequestMethod("student.child.bind");
        addFastJsonQueue(Request.Method.POST, "student.child.bind", (JSONObject) JSON.toJSON(bean));
        startRequest();
    }

    @Override
    protected void onRequestSuccess(Object tag, JSONObject result) {
        JSONObject response = result.getJSONObject("responseContent");
        int statue = response.getJSONObject("status").getInteger("code");
        if (tag.toString().equals("guardian.card.list")) {
            // getJSONArray gives null when object is absent, so obj is only dereferenced after the
            // null check below.
            JSONArray obj = response.getJSONArray("object");
            if (statue == MethodCode.Card.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    // Serialises the array back to text and parses it again to get typed CardInfo
                    // elements.
                    List<CardInfo> array = JSON.parseArray(obj.toJSONString(), CardInfo.class);
                    listener.Success(tag + "", array);
                } else {
                    // For the card list, a success reply with no object is an error, not an empty
                    // list.
                    listener.Error(tag + "", c.getString(R.string.unknow_error));
                }
            } else {
                listener.Error(tag + "", c.getString(R.string.unknow_error));
            }
        } else if (tag.toString().equals("guardian.card.bind")) {
            JSONObject obj = response.getJSONObject("object");
            if (statue == MethodCode.Card.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    CardInfo object = JSON.parseObject(obj.toJSONString(), CardInfo.class);
                    listener.Success(tag + "", object);
                } else {
                    listener.Error(tag + "", c.getString(R.string.unknow_error));
                }
            } else {
                // A non-success status is turned into a message by MethodCode.Card.getText instead
                // of the generic unknow_error string.
                listener.Error(tag + "", MethodCode.Card.getText(statue));
            }
        } else if (tag.toString().equals("student.child.bind")) {
            JSONObject obj = response.getJSONObject("object");
            if (statue == MethodCode.Card.SUCCESS.getValue()) {
                if (response.get("object") != null) {
                    CardInfo object = JSON.parseObject(obj.toJSONString(), CardInfo.class);
                    listener.Success(tag + "", object);
                } else {
                    listener.Error(tag + "", c.getString(R.string.unknow_error));
                }
            } else {
                listener.Error(tag + "", MethodCode.Card.getText(statue));
            }
        }
    }
}
