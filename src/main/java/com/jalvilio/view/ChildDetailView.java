/*
 * Contract for a screen that shows one ChildInfo and sets its title.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.view.info.ViewInfo;

public interface ChildDetailView extends ViewInfo {
    void refreshView(ChildInfo child);

    void setTitle(String title);
}
