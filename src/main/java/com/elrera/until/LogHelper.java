package com.elrera.until;

import android.util.Log;

public class LogHelper {
    private static LogHelper log;

    private LogHelper() {
    }

    public static LogHelper getInstance() {
        if (log == null)
            log = new LogHelper();
        return log;
    }


    private boolean isLog = true;

    public void v(String tag, String v) {
        if (isLog)
            Log.v(tag, v);
    }

    public void e(String tag, String e) {
        if (isLog)
            Log.e(tag, e);
    }

    public void wtf(String tag, String wtf) {
        if (isLog)
            Log.wtf(tag, wtf);
    }

    public void isLog(Boolean isLog) {
        this.isLog = isLog;
    }
}
