/*
 * Gives typed access to two ConfigMenuView entries, firstMenu and secondMenu, in the layout
 * cfg_activity_southbound_modbus_config. Static inflate methods build a new view tree for that
 * layout, and static bind methods wrap an existing root view. Every path ends in ViewDataBinding
 * with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.ConfigMenuView;

/**
 * Abstract; the fields are final and set once, so a binding always points at the same two menu
 * views it was created with.
 */
public abstract class ActivitySouthboundModbusConfigBinding extends ViewDataBinding {
    @NonNull
    public final ConfigMenuView firstMenu;
    @NonNull
    public final ConfigMenuView secondMenu;

    public ActivitySouthboundModbusConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConfigMenuView firstMenu, ConfigMenuView secondMenu) {
        // super must come first; after it the two menu views are stored in the same order they
        // were passed.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstMenu = firstMenu;
        this.secondMenu = secondMenu;
    }

    @Deprecated
    @NonNull
    public static ActivitySouthboundModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_southbound_modbus_config, root,
            attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySouthboundModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Fixes the parent to null and attachToRoot to false, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_southbound_modbus_config, null, false,
            component);
    }

    @NonNull
    public static ActivitySouthboundModbusConfigBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySouthboundModbusConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through two overloads: this one adds the default component, and the next supplies
        // a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySouthboundModbusConfigBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySouthboundModbusConfigBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated cfg_activity_southbound_modbus_config layout,
        // or the returned binding will not match this cast.
        return (ActivitySouthboundModbusConfigBinding) ViewDataBinding.bind(component, view,
            R.layout.cfg_activity_southbound_modbus_config);
    }
}
