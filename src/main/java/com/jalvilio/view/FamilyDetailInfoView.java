/*
 * Contract for family details: filled from a FamilyInfo, it returns the edited name, password,
 * address and head path, and can show an error state and set arrow visibility.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.view.info.ViewInfo;

public interface FamilyDetailInfoView extends ViewInfo {

    void initFamilyInfo(FamilyInfo family);

    String getFamilyName();

    String getPwd();

    String getAddress();

    String getHeadPath();

    void showError();

    void setArrowVisiable(int visiable);
}
