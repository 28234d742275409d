/*
 * Extends UserInfo with a guardian list, an account, a single family and a list of families.
 */
package com.jalvilio.bean;

import com.jalvilio.bean.entity.AccountInfo;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.bean.entity.GuardianInfo;
import com.jalvilio.bean.entity.UserInfo;

import java.util.List;

public class User_Guardian_Bean extends UserInfo {
    /**
     * All four fields start null and nothing here creates empty lists, so callers must handle
     * null.
     */
    private List<GuardianInfo> guardian_list;
    private AccountInfo account;
    private FamilyInfo family;

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<FamilyInfo> getFamily_list() {
        return family_list;
    }

    public void setFamily_list(List<FamilyInfo> family_list) {
        this.family_list = family_list;
    }

    private List<FamilyInfo> family_list;

    public AccountInfo getAccount() {
        return account;
    }

    public void setAccount(AccountInfo account) {
        this.account = account;
    }

    public List<GuardianInfo> getGuardian_list() {
        return guardian_list;
    }

    public void setGuardian_list(List<GuardianInfo> guardian_list) {
        this.guardian_list = guardian_list;
    }

    public FamilyInfo getFamily() {
        return family;
    }

    /**
     * The single family and family_list are set separately; nothing here keeps them consistent.
     */
    public void setFamily(FamilyInfo family) {
        this.family = family;
    }
}
