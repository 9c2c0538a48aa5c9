// Stand-in for Huawei UIKit's HwDatePickerDialog (no registry here serves Huawei's UIKit): a dialog
// with a HwDatePicker and OK and Cancel buttons, which report the picker to the callback.
package com.huawei.uikit.hwdatepicker.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class HwDatePickerDialog extends AlertDialog {
    private final HwDatePicker mPicker;

    public HwDatePickerDialog(Activity activity, OnButtonClickCallback callback) {
        super(activity);
        mPicker = new HwDatePicker(activity);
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

    /** Whether a lunar-calendar switch is offered; the picker shows the Gregorian calendar only. */
    public void setLunarSwitch(boolean lunarSwitch) {
        mPicker.setmIsSupportLunarSwitch(lunarSwitch);
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        mPicker.updateDate(year, month, dayOfMonth);
    }

    public interface OnButtonClickCallback {
        void onPositiveButtonClick(HwDatePicker picker);

        void onNegativeButtonClick(HwDatePicker picker);
    }
}
