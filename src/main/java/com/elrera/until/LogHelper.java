/*
 * Process-wide logger that forwards to android.util.Log while one shared flag allows it.
 */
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


    /**
     * Starts true; because the instance is shared, isLog(false) silences every caller.
     */
    private boolean isLog = true;

    public void v(String tag, String msg) {
        if (isLog)
            Log.v(tag, msg);
    }

    public void e(String tag, String msg) {
        if (isLog)
            Log.e(tag, msg);
    }

    public void wtf(String tag, String msg) {
        if (isLog)
            Log.wtf(tag, msg);
    }

    /**
     * Passing null throws NullPointerException when it is unboxed.
     */
    public void isLog(Boolean isLog) {
        this.isLog = isLog;
    }
}
