// Stand-in for Huawei UIKit's phone-theme HwTimePickerDialog (no registry here serves Huawei's
// UIKit): the time picker dialog.
package com.huawei.uikit.phone.hwtimepicker.widget;

import android.app.Activity;

public class HwTimePickerDialog extends com.huawei.uikit.hwtimepicker.widget.HwTimePickerDialog {
    public HwTimePickerDialog(Activity activity, OnButtonClickCallback callback) {
        super(activity, callback);
    }
}
