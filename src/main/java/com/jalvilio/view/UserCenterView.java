/*
 * Contract for the user center: it shows a User_Guardian_Bean through refreshUser or fillUser,
 * toggles an arrow, and returns the chosen head path and sex.
 */
package com.jalvilio.view;

import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.view.info.ViewInfo;

public interface UserCenterView extends ViewInfo {


    void refreshUser(User_Guardian_Bean user);

    void visiableArrow(boolean b);

    void fillUser(User_Guardian_Bean model);

    String getHeadPath();

    int getSex();
}
