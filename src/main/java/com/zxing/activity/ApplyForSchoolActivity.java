/*
 * Shows the result layout; during data setup it prepares a loading dialog and reads the result
 * extra from the launching intent.
 */
package com.zxing.activity;

import android.app.ProgressDialog;
import android.content.Intent;

import com.elrera.activity.BaseActivity;
import com.elrera.until.AlertHelper;
import com.jalvilio.R;

public class ApplyForSchoolActivity extends BaseActivity {

    private ProgressDialog loading;

    @Override
    public int getLayoutID() {
        return R.layout.activity_result;
    }

    @Override
    public void initActionbar() {

    }

    @Override
    public void initData() {

        AlertHelper helper = new AlertHelper(this);
        loading=helper.LoadingAlert();

        // The launching intent must carry extras, since getExtras returns null otherwise and the
        // chained call would throw.
        Intent intent =this.getIntent();
        intent.getExtras().getString("result");

    }

    @Override
    public void initViewAndEvent() {
    }

}
