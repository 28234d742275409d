/*
 * Reads all its settings from the launching Intent's extras. LIMIT sets the maximum input length,
 * VALUE the starting text and TITLE the optional bar title, while MODE, NATURE and FAMILY decide
 * what onClick changes. initData must run before initViewAndEvent, because the latter reads the
 * bundle that initData stores.
 */
package com.jalvilio.ui.activity.user;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.elrera.activity.BaseActivity;
import com.jalvilio.R;
import com.jalvilio.bean.User_Guardian_Bean;
import com.jalvilio.bean.entity.FamilyInfo;
import com.jalvilio.until.CookicUntil;
import com.jalvilio.until.MethodCode;

import de.greenrobot.event.EventBus;

/**
 * Edits one field ("nature") of the family passed in "family" (mode EDITFAMILY) or of the cached
 * user (mode EDITUSER). Saving posts the changed object on the default EventBus, whose subscriber
 * saves it to the server, and finishes.
 */
public class UpdateActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.update_value)
    EditText updateValue;

    /**
     * Extras of the launching Intent, kept for onClick. It is null if the activity was started
     * without extras, in which case initViewAndEvent fails on its first read.
     */
    Bundle bundle;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update;
    }

    @Override
    public void initData() {
        bundle = getIntent().getExtras();
    }

    @Override
    public void initViewAndEvent() {
        // getInt returns 0 when LIMIT is missing, and a length limit of 0 lets nothing be typed.
        updateValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(bundle.getInt(MethodCode.LIMIT))});
        updateValue.setText(bundle.getString(MethodCode.VALUE));
        // Places the cursor after the preset text so that typing appends to it.
        updateValue.setSelection(updateValue.getText().length());
        // The phone editor is opened without a title.
        if (bundle.getString(MethodCode.TITLE) != null) {
            getSupportActionBar().setTitle(bundle.getString(MethodCode.TITLE));
        }
    }

    @Override
    public void initActionbar() {

    }

    @OnClick(R.id.update_submit)
    @Override
    public void onClick(View v) {
        String value = updateValue.getText().toString();
        String nature = bundle.getString(MethodCode.NATURE);
        // The constant is compared first, so a missing MODE falls into the user branch instead of
        // throwing.
        if (MethodCode.Mode.EDITFAMILY.getValue().equals(bundle.getString(MethodCode.MODE))) {
            // The FamilyInfo given under FAMILY is changed and posted, so callers must include it
            // whenever MODE is EDITFAMILY.
            FamilyInfo info = (FamilyInfo) bundle.getSerializable(MethodCode.FAMILY);
            switch (nature) {
                case "name":
                    info.setName(value);
                    break;
                case "pwd":
                    info.setFamily_pwd(value);
                    break;
                case "address":
                    info.setAddress(value);
                    break;
            }
            EventBus.getDefault().post(info);
        } else {
            // The user branch uses its own nature keys: "dec" sets the signature and "phone" sets
            // the phone, which the family branch does not accept.
            User_Guardian_Bean user = CookicUntil.getUser();
            switch (nature) {
                case "name":
                    user.setName(value);
                    break;
                case "dec":
                    user.setSignature(value);
                    break;
                case "phone":
                    user.setPhone(value);
                    break;
            }
            EventBus.getDefault().post(user);
        }
        // Runs without waiting for any reply, so this screen never shows whether the save worked.
        finish();
    }
}
