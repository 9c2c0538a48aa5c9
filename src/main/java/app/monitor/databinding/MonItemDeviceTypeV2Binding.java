/*
 * Binds the mon_item_device_type_v2 layout, which shows a device value in a single TextView. The
 * one bindable value is a Device. MonItemDeviceTypeV2BindingImpl implements setDevice by marking
 * it dirty and scheduling a pass that writes device.getOrgDevName() into typeText. The inflate and
 * bind overloads create the binding from the layout or attach it to an existing view, passing
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;

/**
 * 设备类型
 */
public abstract class MonItemDeviceTypeV2Binding extends ViewDataBinding {

    /**
     * Set through setDevice so a rebind is requested. The subclass registers this variable as
     * BR.device.
     */
    @Bindable
    public Device mDevice;

    @NonNull
    public final TextView typeText;

    /**
     * The subclass passes the view from binding slot 1 as typeText and 0 for _localFieldCount,
     * since nothing observable is tracked.
     */
    public MonItemDeviceTypeV2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView typeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
    }

    public abstract void setDevice(@Nullable Device device);
    @Nullable
    public Device getDevice() {
        // Returns the last device set, or null before any; reading it does not trigger a binding
        // pass.
        return this.mDevice;
    }

    @NonNull
    public static MonItemDeviceTypeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonItemDeviceTypeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MonItemDeviceTypeV2Binding>inflateInternal(inflater, R.layout.mon_item_device_type_v2, root, attachToRoot, component);
    }

    @NonNull
    public static MonItemDeviceTypeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MonItemDeviceTypeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes from the XML are not turned into layout
        // params until the view is added to a container.
        return ViewDataBinding.<MonItemDeviceTypeV2Binding>inflateInternal(inflater, R.layout.mon_item_device_type_v2, null, false, component);
    }

    public static MonItemDeviceTypeV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonItemDeviceTypeV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (MonItemDeviceTypeV2Binding) bind(component, view, R.layout.mon_item_device_type_v2);
    }

}
