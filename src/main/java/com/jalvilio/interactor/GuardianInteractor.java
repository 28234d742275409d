/*
 * Guardian operations for a session: fetch by child id, add, delete by guardian id, and update.
 * The session id is always the first argument.
 */
package com.jalvilio.interactor;

import com.jalvilio.bean.entity.GuardianInfo;

public interface GuardianInteractor {
    void getGuardian(String userSession, String childId);

    void addGuardian(String sessionId, GuardianInfo bean);

    void deleteGuardian(String userSession, String guardianId);

    void updataGuardian(String sessionId, GuardianInfo bean);
}
