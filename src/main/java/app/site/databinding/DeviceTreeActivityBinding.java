/*
 * Exposes the title bar and the three RecyclerViews of the site_hm_activity_device_tree layout. It
 * declares no bindable variables, so it only hands out views. Every factory method reaches the
 * library through inflateInternal or bind with that layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceTreeActivityBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    public final RecyclerView pathRecycler;
    @NonNull
    public final DPTitleBar titleBar;
    @NonNull
    public final RecyclerView treeRecycler;
    /**
     * The parameter order is list, path, tree, then title bar, which does not match the field
     * order. Swapping two of the RecyclerView arguments would still compile but would wire the
     * wrong views.
     */
    public DeviceTreeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listRecycler,
            RecyclerView pathRecycler, RecyclerView treeRecycler, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listRecycler = listRecycler;
        this.pathRecycler = pathRecycler;
        this.titleBar = titleBar;
        this.treeRecycler = treeRecycler;
    }
    @Deprecated
    @NonNull
    public static DeviceTreeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached anywhere. The caller must add
        // it, for example through setContentView with getRoot().
        return ViewDataBinding.<DeviceTreeActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_device_tree, null, false, component);
    }
    public static DeviceTreeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceTreeActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceTreeActivityBinding)bind(component, view, R.layout.site_hm_activity_device_tree);
    }
    @NonNull
    public static DeviceTreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceTreeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Delegates to the four-argument overload below, which holds the actual inflateInternal
        // call.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceTreeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<DeviceTreeActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_device_tree, parent, attachToParent, component);
    }
}
