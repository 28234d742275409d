/*
 * Family operations under a user session: add, list, fetch one by id, update, and leave by id.
 * Every method takes the session as its last argument.
 */
package com.jalvilio.interactor;

import com.jalvilio.bean.entity.FamilyInfo;

public interface FamilyInteractor {
    void addFamily(FamilyInfo family, String userSession);

    void getFamilyList(String sessionId);

    void getFamily(String familyId, String userSession);

    void updateFamily(FamilyInfo family, String userSession);

    void outFamily(String familyId, String userSession);
}
