/*
 * Declares the binding for the battery IoT module status layout, holding its title bar and
 * recycler view as final fields set once by the constructor. Every static inflate or bind overload
 * ends in the library's inflateInternal or bind with the same layout id. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * 蓄电池模块信息Binding
 */
public abstract class BatteryIotModuleStatusBinding extends ViewDataBinding {

    @NonNull public final DPTitleBar titleBar;
    @NonNull public final RecyclerView recyclerView;

    /**
     * localFieldCount goes to the base class as the number of observable fields it tracks. Both
     * view arguments are stored as given.
     */
    public BatteryIotModuleStatusBinding(Object bindingComponent, View root, int localFieldCount,
        DPTitleBar titleBar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static BatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and false mean the returned root is not attached to any view group, so the
        // caller must add it.
        return ViewDataBinding.<BatteryIotModuleStatusBinding>inflateInternal(inflater, R.layout.site_hm_activity_li_battery_iot_module_status, null, false, component);
    }

    public static BatteryIotModuleStatusBinding bind(@NonNull View view) {
        // Uses the default component, then delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryIotModuleStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (BatteryIotModuleStatusBinding)bind(component, view, R.layout.site_hm_activity_li_battery_iot_module_status);
    }

    @NonNull
    public static BatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged, with the default component added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<BatteryIotModuleStatusBinding>inflateInternal(inflater, R.layout.site_hm_activity_li_battery_iot_module_status, root, attachToRoot, component);
    }
}
