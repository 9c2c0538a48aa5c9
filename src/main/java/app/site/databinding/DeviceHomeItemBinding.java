/*
 * Abstract data-binding base for the device home item layout, carrying one bindable device icon
 * value. Callers set the icon through the abstract setDeviceIcon, which a concrete subclass
 * implements, and read it back through getDeviceIcon, which returns the field as last stored. All
 * static factories target the same layout resource. They either inflate through inflateInternal or
 * attach to an existing view through bind, and the short forms fill in the default binding
 * component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.bean.DeviceIconWrapper;
import com.velrotia.app.site.R;

/**
 * 设备home Item
 */
public abstract class DeviceHomeItemBinding extends ViewDataBinding {
    @Bindable
    public DeviceIconWrapper deviceIcon;

    public DeviceHomeItemBinding(
            @Nullable Object component,
            @NonNull View view,
            int index) {
        super(component, view, index);
    }

    /**
     * Behaves the same as the three-argument constructor; the extra int is accepted but not used.
     */
    public DeviceHomeItemBinding(
            @Nullable Object component,
            @NonNull View view,
            int index,
            int extra) {
        super(component, view, index);
    }

    /**
     * Declared here only, so how the field is updated and whether a rebind follows is decided by
     * the concrete subclass.
     */
    public abstract void setDeviceIcon(@Nullable DeviceIconWrapper deviceIcon);

    @Nullable
    public DeviceIconWrapper getDeviceIcon() {
        return deviceIcon;
    }

    @NonNull
    @Deprecated
    public static DeviceHomeItemBinding inflateInGroupWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // With a parent and attachToRoot false, the parent only supplies layout params; with true,
        // the inflated tree is also added to it.
        return (DeviceHomeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_device_home,
                viewGroup, attachToRoot, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static DeviceHomeItemBinding inflateDetached(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return (DeviceHomeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_item_device_home, null,
                false, dataBindingComponent);
    }

    public static DeviceHomeItemBinding bindView(@NonNull View rootView) {
        // Binds an existing tree of this layout using the default binding component.
        return bindViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceHomeItemBinding bindViewWithComponent(@NonNull View rootView,
            @Nullable Object dataBindingComponent) {
        return (DeviceHomeItemBinding) ViewDataBinding.bind(dataBindingComponent, rootView,
                R.layout.site_hm_item_device_home);
    }

    @NonNull
    public static DeviceHomeItemBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceHomeItemBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateInGroupWithComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
