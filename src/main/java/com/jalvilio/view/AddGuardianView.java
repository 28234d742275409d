/*
 * Contract for adding or editing a guardian: callers read ID, nickname, phone, relation and head
 * path, and report each field's problem through a message paired with an on/off flag.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.view.info.ViewInfo;

public interface AddGuardianView extends ViewInfo {


    void setIDError(String error, boolean isError);

    String getID();

    void setNickNameError(String error, boolean isError);

    String getNickName();

    void setPhoneError(String error, boolean isError);

    String getPhone();

    void setRelationError(String error, boolean isError);

    String getRelation();

    String getHeadPath();

    void setHeadPathError(String error, boolean isError);

    /**
     * Fills the form from an existing guardian record.
     */
    void setGuardian(GuardianInfo guardian);
}
