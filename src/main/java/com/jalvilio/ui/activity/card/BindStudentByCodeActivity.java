/*
 * Collects a student code typed by the user and forwards it to the card binding screen. It adds
 * the code to the extras it was launched with, so data from the previous screen travels along.
 */
package com.jalvilio.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.jalvilio.R;
import com.zxing.activity.BindCardActivity;

public class BindStudentByCodeActivity extends BaseActivity {
    @InjectView(R.id.bind_student_et)
    EditText et;


    @Override
    public int getLayoutID() {
        return R.layout.activity_bind_student_by_code;
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.bind_student_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bind_student_submit:
                Intent intent = new Intent(BindStudentByCodeActivity.this, BindCardActivity.class);
                // Trimmed but not checked, so an empty string is forwarded as is.
                String student_code = et.getText().toString().trim();
                // Reuses the launching intent's extras; if the intent carried none, getExtras
                // returns null and putString fails, so callers must supply a bundle.
                Bundle bundle = getIntent().getExtras();
                bundle.putString("student_code", student_code);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initViewAndEvent() {


    }

    @Override
    public void initActionbar() {

    }
}
