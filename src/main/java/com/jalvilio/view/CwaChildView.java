/*
 * Contract for an attendance range screen: it returns the chosen start and end times, shows each
 * as text with an int background, and takes an AttendanceAdapter for its RecyclerView.
 */
package com.jalvilio.view;

import android.support.v7.widget.RecyclerView;

import com.jalvilio.ui.adapter.AttendanceAdapter;
import com.jalvilio.view.info.ViewInfo;

public interface CwaChildView extends ViewInfo {



    void setEndValue(String value);
    void setStartValue(String value);

    void setAdapter(AttendanceAdapter adapter);

    void setEndTimeBackground(int backgroud);
    void setStartTimeBackground(int backgroud);


    String getStartTime();



    String getEndTime();


    RecyclerView getRecyclerView();
}
