/*
 * Contract for screens: layout id, custom action bar, and setup hooks.
 */
package com.elrera.helper.imp;

import android.view.View;

public interface ActivityInfo {
    int getLayoutID();

    View customActionBar();

    void initData();

    void initViewAndEvent();

    void initActionbar();
}
