/*
 * Contract for a screen that shows a SchoolBean and toggles an error state on and off.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.SchoolBean;
import com.jalvilio.view.info.ViewInfo;

public interface SchoolView extends ViewInfo {
    void refreshDate(SchoolBean model);

    void showError();

    void dismissError();
}
