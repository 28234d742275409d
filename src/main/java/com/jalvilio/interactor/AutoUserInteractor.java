/*
 * Contract for sending a user's info under a given session id.
 */
package com.jalvilio.interactor;

import com.jalvilio.bean.entity.UserInfo;

public interface AutoUserInteractor {
    void autoUser(String sessionId, UserInfo userInfo);
}
