/*
 * Shows the app name followed by the installed version name.
 */
package com.jalvilio.ui.activity.aboutus;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.elrera.activity.BaseActivity;
import com.jalvilio.R;

public class AboutUsActivity extends BaseActivity {

    @InjectView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            // For a versionName of "1.2" the label reads 园掌助手1.2, with no space between.
            tvVersion.setText("园掌助手" + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViewAndEvent() {

    }

    @Override
    public void initActionbar() {

    }
}
