/*
 * Helpers a base screen provides: view lookup under a root, and starting activities by class name.
 */
package com.elrera.helper.imp;

import android.os.Bundle;
import android.view.View;

public interface BaseInfo {

    View findView(View root, int viewid);

    void startActivity(String className);

    void startActivity(String className, Bundle bundle);
}
