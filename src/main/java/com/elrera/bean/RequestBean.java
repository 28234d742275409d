/*
 * Data holder for one request: the method name, session, an arbitrary content object, a page
 * number and a time range, each read and written through its getter and setter.
 */
package com.elrera.bean;

/**
 * Request envelope. The interactors fill it and send JSON.toJSON(bean); the JSON keys come from
 * the getter names.
 */
public class RequestBean {
    private String requestMethod;
    private String sessionId;
    private Object requestContent;
    /**
     * A primitive int, so it is 0 when never set.
     */
    private int requestContentCurrentPage;
    /**
     * Begin and end times are kept as strings in whatever format the caller supplies; nothing here
     * parses them.
     */
    private String beginTime;
    private String endTime;

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public Object getRequestContent() {
        return requestContent;
    }

    public void setRequestContent(Object requestContent) {
        this.requestContent = requestContent;
    }

    public int getRequestContentCurrentPage() {
        return requestContentCurrentPage;
    }

    public void setRequestContentCurrentPage(int requestContentCurrentPage) {
        this.requestContentCurrentPage = requestContentCurrentPage;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
