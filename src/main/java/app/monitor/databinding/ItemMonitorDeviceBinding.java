/*
 * Binds one item of the monitor page from the item_monitor_device layout: a root LinearLayout plus
 * two bindable values, a Device and an enabled flag. Values change through the abstract setters,
 * which ItemMonitorDeviceBindingImpl implements by marking the value dirty and scheduling a
 * rebind. That rebind refreshes the item's name text and status indicator. The getters return
 * whatever was last set, so they give null or false before the first set. The static inflate and
 * bind overloads create or attach the binding, and the ones without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;

/**
 * 监控页面item
 */
public abstract class ItemMonitorDeviceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @Bindable
    public Device mDevice;

    @Bindable
    public boolean mEnabled;

    public ItemMonitorDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store the value and request a rebind; assigning mDevice directly sets
     * no dirty bit, so the views would not refresh until some other bit triggers a pass.
     */
    public abstract void setDevice(@Nullable Device device);

    @Nullable
    public Device getDevice() {
        return this.mDevice;
    }

    public abstract void setEnabled(boolean enabled);

    public boolean isEnabled() {
        return this.mEnabled;
    }

    @NonNull
    public static ItemMonitorDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds the
        // returned root itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMonitorDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMonitorDeviceBinding>inflateInternal(inflater, R.layout.item_monitor_device, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMonitorDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMonitorDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemMonitorDeviceBinding>inflateInternal(inflater, R.layout.item_monitor_device, null, false, component);
    }

    public static ItemMonitorDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMonitorDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMonitorDeviceBinding) bind(component, view, R.layout.item_monitor_device);
    }

}
