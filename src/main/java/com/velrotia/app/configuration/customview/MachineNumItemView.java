/*
 * Config item whose picker first opens a ConfigEditDialog for the signal, shown through the
 * inherited listener, and runs the parent picker only after that dialog calls back.
 */
package com.velrotia.app.configuration.customview;

import android.content.Context;

import app.configuration.dialog.ConfigEditDialog;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

public class MachineNumItemView extends ConfigItemView {
    public final static String TAG7 = "MachineNumItemView";
    public MachineNumItemView(Context context) {
        super(context);
    }

    @Override
    public void showPickerDialog(ConfigSignalInfo configSignalInfo) {
        ConfigEditDialog dialog = new ConfigEditDialog();
        dialog.configure(context, configSignalInfo, 1);
        listener.showDialog(dialog);
        // Confirming the dialog hands control to the parent picker with the same signal info.
        dialog.callback = value -> {
            super.showPickerDialog(configSignalInfo);
        };
    }

    public final void updateSignalBase(ConfigSignalInfo configSignalInfo, String value) {
        super.showPickerDialog(configSignalInfo);
    }
}
