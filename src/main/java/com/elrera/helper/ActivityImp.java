/*
 * Implements BaseInfo for an Activity: it finds views under a given root and starts other
 * activities by class name, delegating to the wrapped activity.
 */
package com.elrera.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrera.helper.imp.BaseInfo;

public class ActivityImp implements BaseInfo {

    private Activity activity;

    public ActivityImp(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View findView(View root, int viewid) {
        return root.findViewById(viewid);
    }

    /**
     * Same as passing a null bundle: the intent carries no extras.
     */
    @Override
    public void startActivity(String className) {
        startActivity(className, null);
    }

    /**
     * className is the full name of an activity of this app; bundle, when not null, is put as the
     * intent's extras.
     */
    @Override
    public void startActivity(String className, Bundle bundle) {
        Intent intent = new Intent();
        // setClassName with the activity as context looks className up in this app's own package.
        intent.setClassName(activity, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
