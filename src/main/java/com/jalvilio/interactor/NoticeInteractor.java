package com.jalvilio.interactor;

/**
 * Paged notices by page and type, the unread count, and flag dismissal.
 */
public interface NoticeInteractor {
    void getNoticeList(String sessionId, int currentPage, int type);

    void getNotRead(String sessionId);

    void dismissFlag(String sessionId, String id);
}
