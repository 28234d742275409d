package com.jalvilio.interactor;

import com.jalvilio.bean.entity.FamilyInfo;

/**
 * Family add, list, fetch, update and leave requests.
 */
public interface FamilyInteractor {
    void addFamily(FamilyInfo bean, String userId);

    void getFamilyList(String sessionId);

    void getFamily(String sessionId, String familyId);

    void updateFamily(FamilyInfo family, String userId);

    void outFamily(String sessionId, String familyId);
}
