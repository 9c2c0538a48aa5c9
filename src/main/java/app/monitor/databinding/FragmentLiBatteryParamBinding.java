/*
 * Declares the binding for the fragment_li_battery_param layout, which holds its refresh view and
 * recycler view as final fields. The static factories either inflate that layout, optionally into
 * a parent, or bind a view already inflated from it. Each overload without a component argument
 * forwards DataBindingUtil's default component to its deprecated counterpart, which does the work
 * and casts the generic ViewDataBinding result to this type.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;

/**
 * FragmentLiBatteryParamBinding
 */
@SuppressWarnings("all")
public abstract class FragmentLiBatteryParamBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Receives the views a concrete subclass has already located, in the order refresh view then
     * recycler view; localFieldCount is passed unchanged to the base class.
     */
    public FragmentLiBatteryParamBinding(Object bindingComponent, View root, int localFieldCount, com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        super( bindingComponent, root, localFieldCount);
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentLiBatteryParamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject( inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiBatteryParamBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the returned root is not attached to any
        // view group, so the caller must add it.
        return (FragmentLiBatteryParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_param , null, false, bindingComponent);
    }

    @NonNull
    public static FragmentLiBatteryParamBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndObject( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiBatteryParamBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLiBatteryParamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_param, root, attachToRoot, bindingComponent);
    }

    public static FragmentLiBatteryParamBinding bind(@NonNull View view) {
        return bindWithObject( view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiBatteryParamBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the view using this layout's id, then casts the
        // result to this type.
        return (FragmentLiBatteryParamBinding)bind(bindingComponent, view, R.layout.fragment_li_battery_param);
    }

}
