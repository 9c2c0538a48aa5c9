/*
 * Holds the five view references of the activity_device_tree_v2 layout and offers static factories
 * that inflate or bind that layout. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id and returns the result typed as this class. Overloads without a component
 * fill it in from DataBindingUtil.getDefaultComponent.
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.monitor.R;
import com.velrotia.app.uikit.views.NestedRecyclerView;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class DeviceTreeV2Binding extends ViewDataBinding {
    @NonNull
    public final ScrollView deviceTreeScroll;

    @NonNull
    public final NestedRecyclerView level1Rv;

    @NonNull
    public final NestedRecyclerView level2Rv;

    @NonNull
    public final NestedRecyclerView level3Rv;

    @NonNull
    public final DPRefreshView refreshLayout;

    /**
     * Stores the views exactly as given. The subclass's array constructor decides which slot goes
     * to which parameter, so the order here must match its casts.
     */
    public DeviceTreeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView deviceTreeScroll, NestedRecyclerView level1Rv, NestedRecyclerView level2Rv,
        NestedRecyclerView level3Rv, DPRefreshView refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceTreeScroll = deviceTreeScroll;
        this.level1Rv = level1Rv;
        this.level2Rv = level2Rv;
        this.level3Rv = level3Rv;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static DeviceTreeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view hierarchy.
        return ViewDataBinding.<DeviceTreeV2Binding>inflateInternal(inflater, R.layout.activity_device_tree_v2, null, false, component);
    }

    public static DeviceTreeV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTreeV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the binding produced for the activity_device_tree_v2 layout.
        return (DeviceTreeV2Binding)bind(component, view, R.layout.activity_device_tree_v2);
    }

    @NonNull
    public static DeviceTreeV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceTreeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload; with attachToRoot true, the inflated views are
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceTreeV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceTreeV2Binding>inflateInternal(inflater, R.layout.activity_device_tree_v2, root, attachToRoot, component);
    }
}
