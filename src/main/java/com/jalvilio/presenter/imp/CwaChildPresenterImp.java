/*
 * Loads a child's attendance records for a start/end date pair chosen in the view, checks that
 * range, and groups the returned records by calendar day for AttendanceAdapter. initViewAndEvent
 * must run first, because it builds the adapter over the shared title list and data map that
 * getCwa clears and Success fills, and Success calls adapter.notifyDataSetChanged every time.
 * Setting either date starts a refreshed query once the other date is also filled. The hosting
 * Context must be an Activity that is also a ViewInfo and a CwaChildView, and its intent extras
 * must carry a "student" ChildInfo.
 */
package com.jalvilio.presenter.imp;

import android.app.Activity;
import android.content.Context;

import com.elrera.until.LogHelper;
import com.jalvilio.R;
import com.jalvilio.bean.entity.AttendanceInfo;
import com.jalvilio.bean.entity.ChildInfo;
import com.jalvilio.interactor.CwaChildInteractor;
import com.jalvilio.interactor.imp.CwaChildInteractorImp;
import com.jalvilio.presenter.CwaChildPresenter;
import com.jalvilio.presenter.base.LazyPresenterImp;
import com.jalvilio.ui.adapter.AttendanceAdapter;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.SystemUtils;
import com.jalvilio.view.CwaChildView;
import com.jalvilio.view.info.ViewInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CwaChildPresenterImp extends LazyPresenterImp<List<AttendanceInfo>> implements CwaChildPresenter {
    AttendanceAdapter adapter;
    CwaChildView view;
    CwaChildInteractor interactor;
    Context context;
    LogHelper log;
    /**
     * Maps a day string (the text before the first space of getTime) to that day's records, each
     * turned into a map by SystemUtils.beanToMap; the adapter reads this same instance.
     */
    Map<String, List<Map<String, Object>>> data;
    int currentPage;
    List<AttendanceInfo> result;
    /**
     * Holds day strings in the order they appear in responses; the adapter reads this same list
     * alongside data.
     */
    List<String> title;
    ChildInfo bean;
    boolean isRefresh;

    public CwaChildPresenterImp(Context context) {
        super(context, (ViewInfo) context);
        this.context = context;
        this.view = (CwaChildView) context;
        log = LogHelper.getInstance();
        interactor = new CwaChildInteractorImp(context, this);
        data = new HashMap<>();
        result = new ArrayList<>();
        title = new ArrayList<>();
        // Requires intent extras to be present; the student's name is copied onto every record in
        // Success.
        bean = (ChildInfo) ((Activity) context).getIntent().getExtras().getSerializable("student");
    }

    @Override
    public void Success(String tag, List<AttendanceInfo> result) {
        view.dismissLoad();
        AttendanceInfo temp = null;
        List<Map<String, Object>> temp_data = null;
        // Consecutive records with the same day share one list; when the day changes, the finished
        // list is stored under the previous day and a new list starts. Example: records at A
        // 08:00, A 17:00 and B 08:00 give title [A, B] and data {A: two maps, B: one map}.
        for (AttendanceInfo bean : result) {
            if (temp != null) {
                if (!temp.getTime().split(" ")[0].equals(bean.getTime().split(" ")[0])) {
                    title.add(bean.getTime().split(" ")[0]);
                    data.put(temp.getTime().split(" ")[0], temp_data);
                    temp_data = new ArrayList<>();
                }
            } else {
                title.add(bean.getTime().split(" ")[0]);
                temp_data = new ArrayList<>();
            }
            bean.setName(this.bean.getName());
            temp_data.add(SystemUtils.beanToMap(bean));
            temp = bean;
        }
        // Stores the last day's list, which the loop never stores itself; this is skipped when the
        // response is empty.
        if (temp != null) {
            data.put(temp.getTime().split(" ")[0], temp_data);
        }
        adapter.notifyDataSetChanged();
        if (result.size() == 0) {
            view.showInfo("没有考勤记录");
        }
        if (this.result == null) {
            this.result = result;
        } else {
            this.result.addAll(result);
        }
        currentPage++;
    }

    @Override
    public void getCwa(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh empties the lists the adapter is bound to and tells the adapter so before the
        // new request goes out, so old rows are not shown while loading.
        if (isRefresh) {
            data.clear();
            result.clear();
            title.clear();
            adapter.notifyDataSetChanged();
            currentPage = 1;
        }
        String sessionId = CookicUntil.getUser().getSessionId();
        String childId = null;
        // The time-of-day suffixes make the range cover the whole of both days, in the format
        // checkTime parses.
        String startTime = view.getStartTime() + " 00:00:00.000";
        String endTime = view.getEndTime() + " 23:59:59.000";
        if (checkTime(startTime, endTime)) {
            // childId stays null when the intent has no extras.
            if (((Activity) context).getIntent().getExtras() != null) {
                childId = ((Activity) context).getIntent().getExtras().getString("childId");
            }
            interactor.getChildCwa(childId, sessionId, startTime, endTime);
        }
    }

    @Override
    public void initViewAndEvent() {
        adapter = new AttendanceAdapter(context, title, data);
        view.setAdapter(adapter);
    }

    @Override
    public void setStartTime(int year, int month, int day) {
        String startTime = getDate(year, month, day);
        view.setStartValue(startTime);
        // Queries only once both ends are set; while the end field is empty, the start date is
        // just recorded.
        if (view.getEndTime().length() != 0) {
            getCwa(true);
        }
    }

    @Override
    public void setEndTime(int year, int month, int day) {
        String endTime = getDate(year, month, day);
        view.setEndValue(endTime);
        // Same rule as setStartTime: queries only when the start field is already filled.
        if (view.getStartTime().length() != 0) {
            getCwa(true);
        }
    }

    public boolean checkTime(String startTime, String endTime) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date startDate;
        Date endDate;
        try {
            startDate = df.parse(startTime);
            endDate = df.parse(endTime);
            long diff = endDate.getTime() - startDate.getTime();
            if (diff < 0) {
                view.setStartTimeBackground(R.drawable.editbg_wrong);
                view.showInfo("时间区间不合法");
                return false;
            } else if (diff / (1000 * 60 * 60 * 24) >= 7) {
                view.setStartTimeBackground(R.drawable.editbg_wrong);
                view.setEndTimeBackground(R.drawable.editbg_wrong);
                view.showInfo("每次查询时间范围在7天以内");
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // A valid range resets both fields to the normal background.
        view.setStartTimeBackground(R.drawable.editbg);
        view.setEndTimeBackground(R.drawable.editbg);
        return true;
    }

    /**
     * Pads month and day to two digits, e.g. (y, 3, 5) gives y-03-05 and (y, 11, 5) gives y-11-05;
     * the month is written as given, with no offset added.
     */
    public String getDate(int year, int mouth, int day) {
        if (mouth < 10 && day >= 10) {
            return year + "-0" + mouth + "-" + day;
        } else if (day < 10 && mouth < 10) {
            return year + "-0" + mouth + "-0" + day;
        } else if (day < 10 && mouth >= 10) {
            return year + "-" + mouth + "-0" + day;
        } else {
            return year + "-" + mouth + "-" + day;
        }
    }
}
