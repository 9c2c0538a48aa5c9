/*
 * Declares the binding for the mon_fragment_monitor_overview layout and exposes its recycler view
 * and refresh view. The inflate overloads create the layout, optionally inside a parent, while the
 * bind overloads wrap a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated variants, which call the base class
 * with this layout id and cast the result.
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
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * FragmentMonitorOverviewBinding
 */
@SuppressWarnings("all")
public abstract class FragmentMonitorOverviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPRefreshView refreshView;

    /**
     * Views arrive already resolved from the subclass, which must pass them in this order:
     * recycler view, then refresh view. That is the reverse of the battery parameter binding.
     */
    public FragmentMonitorOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, DPRefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @NonNull
    public static FragmentMonitorOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorOverviewBinding inflateWithObject(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_fragment_monitor_overview, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentMonitorOverviewBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated layout is added to root; when it is false, root
        // only supplies layout parameters and the view comes back unattached.
        return inflateWithGroupAndObject(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMonitorOverviewBinding inflateWithGroupAndObject(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mon_fragment_monitor_overview, root, attachToRoot, bindingComponent);
    }

    public static FragmentMonitorOverviewBinding bind(@NonNull View view) {
        return bindWithObject(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonitorOverviewBinding bindWithObject(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts whatever the base bind returns for this layout id, so the view should come from
        // mon_fragment_monitor_overview.
        return (FragmentMonitorOverviewBinding) bind(bindingComponent, view, R.layout.mon_fragment_monitor_overview);
    }
}
