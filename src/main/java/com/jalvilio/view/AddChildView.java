/*
 * Contract for the add or edit child screen, so other code can read the entered name, birthday,
 * sex and head picture, flag field errors, and fill the form from a ChildInfo.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.view.info.ViewInfo;

public interface AddChildView extends ViewInfo {


    void setChildNameError(boolean isError);

    void setChildNameFaile(String error);

    String getChildName();

    String getChildBirthday();

    void setChildBirthdayError(boolean isError);

    void setBirthday(String birthday);


    void setChildBirthdayFaile(String error);

    int getSex();

    String getHeadPic();


    void refreshData(ChildInfo child);

}
