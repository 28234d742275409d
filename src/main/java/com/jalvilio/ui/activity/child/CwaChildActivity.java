/*
 * Shows attendance records for a date range chosen with two date pickers. initViewAndEvent builds
 * the presenter and both dialogs, fills the start and end views with a default seven-day range,
 * then starts the first load. Through CwaChildView the range is read with getStartTime and
 * getEndTime and changed with setStartValue, setEndValue and the background setters. The adapter
 * arrives through setAdapter. Tapping a date view opens its dialog, and the picked date goes to
 * the presenter.
 */
package com.jalvilio.ui.activity.child;

import android.app.DatePickerDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.elrera.until.Density;
import com.jalvilio.R;
import com.jalvilio.presenter.CwaChildPresenter;
import com.jalvilio.presenter.imp.CwaChildPresenterImp;
import com.jalvilio.ui.adapter.AttendanceAdapter;
import com.jalvilio.view.CwaChildView;

import java.text.SimpleDateFormat;

public class CwaChildActivity extends BaseActivity implements CwaChildView, View.OnClickListener {
    @InjectView(R.id.cwa_list)
    RecyclerView cwaList;
    @InjectView(R.id.cwa_refresh)
    SwipeRefreshLayout cwaRefresh;
    @InjectView(R.id.cwa_start_time)
    TextView cwaStartTime;
    @InjectView(R.id.cwa_end_time)
    TextView cwaEndTime;
    CwaChildPresenter presenter;
    AlertHelper helper;
    /**
     * Both dialogs are built once in initViewAndEvent and reused for every tap, so onClick needs
     * that method to have run first.
     */
    DatePickerDialog start, end;

    @Override
    public int getLayoutID() {
        return R.layout.activity_cwa_child;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViewAndEvent() {
        presenter = new CwaChildPresenterImp(this);
        helper = new AlertHelper(this);
        // DatePicker months run from 0 to 11, so one is added before the presenter gets the date:
        // picking March gives monthOfYear 2 and calls setStartTime(year, 3, day).
        start = helper.dateAlert(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                presenter.setStartTime(year, monthOfYear + 1, dayOfMonth);
            }
        });
        end = helper.dateAlert(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                presenter.setEndTime(year, monthOfYear + 1, dayOfMonth);
            }
        });

        // The RecyclerView lays out no items until it has a layout manager; vertical is also
        // LinearLayoutManager's default.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cwaList.setLayoutManager(manager);
        cwaRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getCwa(true);
            }
        });
        presenter.initViewAndEvent();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // 6 * 24 * 60 * 60 * 1000L is 518,400,000 ms, which is six days back, so counting today
        // the default range spans seven calendar days.
        long time = System.currentTimeMillis() - 6 * 24 * 60 * 60 * 1000L;
        cwaStartTime.setText(sdf.format(time));
        // Both views are filled before getCwa, so getStartTime and getEndTime already return the
        // default range when the first load starts.
        cwaEndTime.setText(sdf.format(System.currentTimeMillis()));
        presenter.getCwa(true);
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void setAdapter(AttendanceAdapter adapter) {
        cwaList.setAdapter(adapter);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return cwaList;
    }

    @Override
    public String getStartTime() {
        return cwaStartTime.getText().toString();
    }

    @Override
    public String getEndTime() {
        return cwaEndTime.getText().toString();
    }

    @Override
    public void setStartTimeBackground(int background) {
        cwaStartTime.setBackgroundResource(background);
    }

    @Override
    public void setEndTimeBackground(int background) {
        cwaEndTime.setBackgroundResource(background);
    }

    @Override
    public void setStartValue(String value) {
        cwaStartTime.setText(value);
    }

    @Override
    public void setEndValue(String value) {
        cwaEndTime.setText(value);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoad() {
        if (cwaRefresh != null) {
            cwaRefresh.post(new Runnable() {
                @Override
                public void run() {
                    // The spinner's end position is 36 dp below the top. The post runs this on the
                    // UI thread after pending layout, and the null check skips it once reset has
                    // cleared the field.
                    cwaRefresh.setProgressViewOffset(false, 0, Density.dip2px(CwaChildActivity.this, 36));
                    cwaRefresh.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void dismissLoad() {
        if (cwaRefresh != null) {
            cwaRefresh.post(new Runnable() {
                @Override
                public void run() {
                    cwaRefresh.setRefreshing(false);
                }
            });
        }
    }

    @OnClick({R.id.cwa_start_time, R.id.cwa_end_time})
    @Override
    public void onClick(View v) {
        // Ids other than the two date views fall through with no action.
        switch (v.getId()) {
            case R.id.cwa_start_time:
                start.show();
                break;
            case R.id.cwa_end_time:
                end.show();
                break;
        }
    }
    
}
