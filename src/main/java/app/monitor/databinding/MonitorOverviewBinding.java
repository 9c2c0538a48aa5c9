/*
 * Base binding for the fragment_monitor_overview layout. It holds that layout's DPRefreshView and
 * RecyclerView and offers static factories that either inflate the layout or bind an existing view
 * to it. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one, and each result is cast to this type.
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
 * 监控概览页面的DataBinding
 */
public abstract class MonitorOverviewBinding extends ViewDataBinding {


    @NonNull
    public final DPRefreshView refreshView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView argument comes before the DPRefreshView, the reverse of the field
     * declaration order.
     */
    public MonitorOverviewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
                                  DPRefreshView refreshView) {
        super(bindingComponent, root, localFieldCount);
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
    }



    /**
     * 即将弃用object改为bindingViewHolder
     */
    @Deprecated
    public static MonitorOverviewBinding bindingViewHolder(@NonNull View view, @Nullable Object component) {
        // The layout id tells the data binding mapper which binding class to build for the given
        // view.
        return (MonitorOverviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_monitor_overview);
    }

    public static MonitorOverviewBinding bindingViewHolder(@NonNull View view) {
        return bindingViewHolder(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 即将弃用object改为inflate
     */
    @Deprecated
    @NonNull
    public static MonitorOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding created for it.
        return (MonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_overview, root,
                attachToRoot, component);
    }

    /**
     * 即将弃用object改为inflate
     */
    @Deprecated
    @NonNull
    public static MonitorOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is left unattached and its root layout params are
        // not resolved against a container.
        return (MonitorOverviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_monitor_overview, null,
                false, component);
    }
}
