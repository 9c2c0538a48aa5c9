package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.monitor.R;

/**
 * Holds the views of mon_fragment_monitor_home plus the MonitorHomeViewModel bound as homeState.
 */
public abstract class MonitorHomeBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public app.functions.MonitorHomeViewModel mHomeState;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;

    @NonNull
    public final com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondaryList;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The parameters come in a different order from the field declarations. Callers must pass
     * views in this order: emptyView, listView, refreshView, secondaryList, container, titleText,
     * statusText.
     */
    public MonitorHomeBinding(Object _bindingComponent, View _root,
         int _localFieldCount, android.view.View emptyView, androidx.recyclerview.widget.RecyclerView listView, com.velrotia.jalrevia.refreshlayout.DPRefreshView refreshView, androidx.recyclerview.widget.RecyclerView secondaryList, android.widget.LinearLayout container, android.widget.TextView titleText, android.widget.TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshView = refreshView;
        this.secondaryList = secondaryList;
        this.container = container;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    @NonNull
    @Deprecated
    /**
    * @param inflater The LayoutInflater used to inflate the layout.
    * @param parent The view group to which the inflated layout will be attached.
    * @param attachToParent Whether the inflated layout should be attached to the parent view group.
    * @param component The DataBindingComponent to be used for data binding. Can be null.
    * @return The inflated MonitorHomeBinding instance.
    */
    public static MonitorHomeBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent. A parent passed with
        // false still supplies the root's layout params.
        return (MonitorHomeBinding)inflateInternal(inflater, R.layout.mon_fragment_monitor_home, parent, attachToParent, component);
    }

    @NonNull
    public static MonitorHomeBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    /**
     * @param inflater The LayoutInflater instance to use for inflating the layout.
     * @param component The DataBindingComponent instance to use for data binding.
     * @return The MonitorHomeBinding instance that was inflated.
     */
    public static MonitorHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // it is added to a parent.
        return (MonitorHomeBinding)inflateInternal(inflater, R.layout.mon_fragment_monitor_home, null, false, component);
    }

    @NonNull
    public static MonitorHomeBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from mon_fragment_monitor_home. DataBindingUtil throws if the view is not
     * a binding layout.
     */
    public static MonitorHomeBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonitorHomeBinding bindViewWithComponent(@NonNull View _root, @Nullable Object _bindingComponent) {
        return bind(_bindingComponent, _root, R.layout.mon_fragment_monitor_home);
    }

    /**
     * Implementations store the model and schedule a rebind. Null is allowed.
     */
    public abstract void setHomeState(@Nullable app.functions.MonitorHomeViewModel HomeState);

    @Nullable
    public app.functions.MonitorHomeViewModel getHomeState() {
        return mHomeState;
    }
}
