/*
 * A view whose content can be swapped for an inflated layout and later restored.
 */
package com.elrera.load;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    View getView();

    Context getContext();

    View getCurrentLayout();

    void restoreView();

    void showLayout(View view);

    View inflate(int layoutId);

}
