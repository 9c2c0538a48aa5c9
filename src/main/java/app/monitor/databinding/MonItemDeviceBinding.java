/*
 * Declares the binding for the mon_item_device layout, which exposes no view fields and a single
 * bindable DeviceIconWrapper. A concrete subclass implements setDevice to store the device and
 * rebind, while getDevice returns the stored field, which is null until the first set. The static
 * factories inflate or bind with this layout id and use DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.bean.DeviceIconWrapper;

public abstract class MonItemDeviceBinding extends ViewDataBinding {

    @Bindable
    public DeviceIconWrapper mDevice;

    /**
     * i is the number of observed local fields, passed through to ViewDataBinding unchanged.
     */
    public MonItemDeviceBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public MonItemDeviceBinding(Object obj, View view, int i, int extra) {
        super(obj, view, i);
    }

    @Nullable
    public DeviceIconWrapper getDevice() {
        return mDevice;
    }

    public abstract void setDevice(@Nullable DeviceIconWrapper device);

    @NonNull
    public static MonItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the deprecated overload, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached root whose layout_ attributes have
        // not been applied.
        return (MonItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_device, null, false,
                component);
    }

    @NonNull
    public static MonItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Keeps the container and attach flag and adds only the default component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return (MonItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_item_device, container,
                attachToParent, component);
    }

    public static MonItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from mon_item_device, cast to this type.
        return (MonItemDeviceBinding) ViewDataBinding.bind(component, view, R.layout.mon_item_device);
    }
}
