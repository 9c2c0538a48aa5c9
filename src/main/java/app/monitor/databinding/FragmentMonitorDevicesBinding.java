/*
 * Gives typed access to the single RecyclerView of the fragment_monitor_devices layout. Its static
 * helpers either inflate that layout or wrap a view that is already inflated. Each non-deprecated
 * helper forwards to its deprecated counterpart with DataBindingUtil.getDefaultComponent(). Those
 * counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to
 * this type.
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

public abstract class FragmentMonitorDevicesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMonitorDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        // The base class receives the number of observable fields a subclass will track; this
        // class declares no variables of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorDevicesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must place getRoot() into its
        // own hierarchy.
        return (FragmentMonitorDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_devices, null, false, component);
    }

    public static FragmentMonitorDevicesBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonitorDevicesBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding built for this layout is not a
        // FragmentMonitorDevicesBinding.
        return (FragmentMonitorDevicesBinding) ViewDataBinding.bind(component, view, R.layout.fragment_monitor_devices);
    }

    @NonNull
    public static FragmentMonitorDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMonitorDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorDevicesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root becomes the parent of the inflated tree; otherwise root
        // only supplies layout parameters.
        return (FragmentMonitorDevicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_devices, root, attachToRoot, component);
    }
}
