/*
 * Contract for requesting a student's scores within a session.
 */
package com.jalvilio.interactor;

public interface ChildScoreInteractor {
    void getChildScore(String sessionId,String studentId);
}
