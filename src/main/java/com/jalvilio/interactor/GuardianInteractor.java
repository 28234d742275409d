package com.jalvilio.interactor;

import com.jalvilio.bean.entity.GuardianInfo;

/**
 * Guardian fetch, add, delete and update requests, each carrying an id.
 */
public interface GuardianInteractor {
    void getGuardian(String familyId, String userId);

    void addGuardian(String sessionId, GuardianInfo bean);

    void deleteGuardian(String guardianId, String userId);

    void updataGuardian(String sessionId, GuardianInfo bean);
}
