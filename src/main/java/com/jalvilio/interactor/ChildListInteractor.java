/*
 * Fetches children for a session, either all of them or one family's.
 */
package com.jalvilio.interactor;

public interface ChildListInteractor {
    void getChildList(String sessionId);

    void getChildByFamily(String sessionId, String familyId);
}
