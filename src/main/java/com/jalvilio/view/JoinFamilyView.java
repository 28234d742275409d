/*
 * Contract for joining a family: it shows the family found, returns the entered password, and
 * toggles submitting and error states plus an error message.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.view.info.ViewInfo;

public interface JoinFamilyView extends ViewInfo {


    void setTextError(String message);

    void refrehData(FamilyInfo family);

    String getPwd();

    void showSubmit();

    void dismissSubmit();

    void showError();

    void dismissError();
}
