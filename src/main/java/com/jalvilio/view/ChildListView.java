/*
 * Contract for the child list: it takes the children with a refresh flag and switches between the
 * list and a no-family placeholder through visibility values.
 */
package com.jalvilio.view;

import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.view.info.ViewInfo;

import java.util.List;

public interface ChildListView extends ViewInfo {
    void setData(List<ChildInfo> children, boolean isRefresh);

    void notifyDataChanged();

    void showNotFamily(int visiable);

    void showRecyclerView(int visibility);
}
