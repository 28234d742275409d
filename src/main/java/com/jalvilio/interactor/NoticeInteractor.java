package com.jalvilio.interactor;

/**
 * Paged notices by limits and offset, the unread count, and flag dismissal.
 */
public interface NoticeInteractor {
    void getNoticeList(String sessionId, int limits, int offset);

    void getNotRead(String sessionId);

    void dismissFlag(String sessionId, String id);
}
