/*
 * Wraps a Context to build the app's dialogs: two progress dialogs with fixed messages, a two-item
 * chooser that calls back into a CameraActivity, and a date picker. The caller shows and dismisses
 * each dialog.
 */
package com.elrera.until;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elrera.R;
import com.elrera.activity.CameraActivity;

import java.util.Calendar;

/**
 * Builds the common dialogs; none of them is shown here.
 */
public class AlertHelper {

    private Context context;

    public AlertHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns a new dialog on each call; no style is set, so it uses ProgressDialog's default
     * spinner.
     */
    public ProgressDialog LoadingAlert() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.alert_loading));
        return dialog;
    }

    public ProgressDialog UpFileAlert() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.alert_up_file));
        return dialog;
    }

    /**
     * Take a photo or choose one from the gallery. The context must be the CameraActivity that
     * receives the picture.
     */
    public AlertDialog BuildCameraDialog() {
        // Because the cast happens here, a context that is not a CameraActivity throws
        // ClassCastException when the dialog is built, not when an item is tapped.
        final CameraActivity activity = (CameraActivity) context;
        return new AlertDialog.Builder(context)
                .setItems(new String[]{context.getString(R.string.camera_take_photo),
                        context.getString(R.string.camera_choose_photo)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which follows array order: 0 is the take-photo item and 1 the
                        // choose-photo item.
                        if (which == 0) {
                            activity.takePhoto();
                        } else {
                            activity.choosePhoto();
                        }
                    }
                }).create();
    }

    /**
     * A date picker set to today; the listener gets the month 0-based.
     */
    public DatePickerDialog dateAlert(DatePickerDialog.OnDateSetListener listener) {
        // The picker opens at the device's current date in the default time zone.
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
