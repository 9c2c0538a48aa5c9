// Stand-in for Huawei UIKit's HwTimePickerDialog (no registry here serves Huawei's UIKit): a dialog
// with a HwTimePicker and OK and Cancel buttons, which report the picker to the callback.
package com.huawei.uikit.hwtimepicker.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class HwTimePickerDialog extends AlertDialog {
    private final HwTimePicker mPicker;

    public HwTimePickerDialog(Activity activity, OnButtonClickCallback callback) {
        super(activity);
        mPicker = new HwTimePicker(activity);
        setView(mPicker);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (DialogInterface dialog, int which) -> {
            if (callback != null) {
                callback.onPositiveButtonClick(mPicker);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (DialogInterface dialog, int which) -> {
            if (callback != null) {
                callback.onNegativeButtonClick(mPicker);
            }
        });
    }

    public void setIsMinuteIntervalFiveMinute(boolean fiveMinutes) {
        mPicker.setIsMinuteIntervalFiveMinute(fiveMinutes);
    }

    public void updateDate(int year, int month, int dayOfMonth, int hourOfDay, int minute) {
        mPicker.updateDate(year, month, dayOfMonth, hourOfDay, minute);
    }

    public interface OnButtonClickCallback {
        void onPositiveButtonClick(HwTimePicker picker);

        void onNegativeButtonClick(HwTimePicker picker);
    }
}
