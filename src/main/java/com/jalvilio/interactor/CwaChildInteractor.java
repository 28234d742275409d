/*
 * Requests one child's records for a session between a begin time and an end time.
 */
package com.jalvilio.interactor;

public interface CwaChildInteractor {
    void getChildCwa(String childId, String sessionId, String beginTime, String endTime);
}
