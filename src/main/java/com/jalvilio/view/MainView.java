/*
 * Contract for the main screen, whose tags are set, read, and shown or hidden by index.
 */
package com.jalvilio.view;

import com.jalvilio.view.info.ViewInfo;

public interface MainView extends ViewInfo {

    void setTag(int index,String tag);
    String getTag(int index);

    void setTagVisible(int index,int visible);
    Integer getTagVisible(int index);
}
