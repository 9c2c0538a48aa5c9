/*
 * Declares the typed handle for the item_device layout, which exposes no view references and a
 * single bindable variable, an icon wrapper. The inflate and bindView overloads without a
 * component parameter pass DataBindingUtil's default component to the ones that take it. Those
 * overloads inflate or bind item_device and cast the result to this type. The abstract setter is
 * left to a subclass to store the wrapper and schedule a rebind.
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

public abstract class DeviceItemBinding extends ViewDataBinding {
    /**
     * Value returned by getIconWrapper; it is public so a subclass setter can assign it.
     */
    @Bindable
    public DeviceIconWrapper iconWrapper;

    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIconWrapper(@Nullable DeviceIconWrapper iconWrapper);

    @Nullable
    public DeviceIconWrapper getIconWrapper() {
        return iconWrapper;
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (DeviceItemBinding) inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (DeviceItemBinding) inflateInternal(inflater, R.layout.item_device, null, false, component);
    }

    public static DeviceItemBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceItemBinding bindView(@NonNull View view, @Nullable Object component) {
        return (DeviceItemBinding) bind(component, view, R.layout.item_device);
    }

    @NonNull
    public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // The last argument is not used.
    public DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, int ignored) {
        // Makes the same superclass call as the three-argument constructor, so both build an
        // identical base.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
