/*
 * Create or update a child record; the session argument comes second in addChild but first in
 * updateChild.
 */
package com.jalvilio.interactor;

import com.jalvilio.bean.entity.ChildInfo;

public interface ChildInteractor {
    void addChild(ChildInfo bean, String sessionId);

    void updateChild(String userSession, ChildInfo bean);
}
