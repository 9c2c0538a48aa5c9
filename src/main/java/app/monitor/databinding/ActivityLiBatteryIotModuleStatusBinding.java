/*
 * Inflates the activity_li_battery_iot_module_status layout, or attaches to a view already
 * inflated from it, and exposes its RecyclerView as a final field. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads map an existing view
 * instead of inflating. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). ActivityLiBatteryIotModuleStatusBindingImpl does the view
 * lookup and supplies the RecyclerView.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;

public abstract class ActivityLiBatteryIotModuleStatusBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the view from binding slot 1 and 0 for _localFieldCount, so no
     * observable fields are tracked.
     */
    public ActivityLiBatteryIotModuleStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityLiBatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiBatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityLiBatteryIotModuleStatusBinding>inflateInternal(inflater, R.layout.activity_li_battery_iot_module_status, null, false, component);
    }

    public static ActivityLiBatteryIotModuleStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiBatteryIotModuleStatusBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Nothing is inflated here; the view must already come from this layout, and the result is
        // cast to this type.
        return (ActivityLiBatteryIotModuleStatusBinding)bind(component, view, R.layout.activity_li_battery_iot_module_status);
    }

    @NonNull
    public static ActivityLiBatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLiBatteryIotModuleStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLiBatteryIotModuleStatusBinding>inflateInternal(inflater, R.layout.activity_li_battery_iot_module_status, root, attachToRoot, component);
    }
}
