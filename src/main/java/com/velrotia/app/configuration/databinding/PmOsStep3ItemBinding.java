/*
 * Abstract device-row binding that only declares the bindable DeviceItem field. setDeviceItem, and
 * how the item reaches the views, are left to a concrete subclass.
 */
package com.velrotia.app.configuration.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.bean.DeviceItem;

/**
 * Device row binding for cfg_item_pm_os_step3_item; DeviceItem is its only bindable variable.
 */
public abstract class PmOsStep3ItemBinding extends ViewDataBinding {
    @Bindable
    public DeviceItem mDeviceItem;

    /**
     * fieldCount is the number of observable fields the subclass tracks.
     */
    public PmOsStep3ItemBinding(Object component, View root, int fieldCount) {
        super(component, root, fieldCount);
    }

    public abstract void setDeviceItem(@Nullable DeviceItem deviceItem);
}
