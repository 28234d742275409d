/*
 * Declares guardian list setup, loading, adding, and editing or deleting by list position.
 */
package com.jalvilio.presenter;

public interface GuardianPresenter {
    void initViewAndEvent();

    void getGuardian(boolean isRef);

    void onAddClick();

    void editGuardian(int position);

    void deleteGuardian(int position);
}
