/*
 * Contract for completing the user profile: nickname, sex and head picture are read from it, and
 * an upload indicator can be shown and hidden.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface AutoUserView extends ViewInfo {



    void setNickNameError(boolean isError);
    String getHeadPath();

    void setNickNameFaile(String error);

    String getNickName();

    int getSex();


    void showUpLoad();
    void dismissUpLoad();

}
