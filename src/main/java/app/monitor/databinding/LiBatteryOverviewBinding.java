package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.velrotia.app.monitor.R;

/**
 * Holds the tab strip and the FrameLayout container of fragment_li_battery_overview. There are no
 * bindable variables.
 */
public abstract class LiBatteryOverviewBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public LiBatteryOverviewBinding(Object _bindingComponent, View _root,
         int _localFieldCount, android.widget.FrameLayout container, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
    }

    /**
     * When attachToParent is true, the inflated root is added to parent. A parent passed with
     * false still supplies the root's layout params.
     */
    @NonNull
    @Deprecated
    /**
    * @param inflater The LayoutInflater used to inflate the layout.
    * @param parent The view group to which the inflated layout will be attached.
    * @param attachToParent Whether the inflated layout should be attached to the parent view group.
    * @param component The DataBindingComponent to be used for data binding. Can be null.
    * @return The inflated LiBatteryOverviewBinding instance.
    */
    public static LiBatteryOverviewBinding inflateWithParentComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (LiBatteryOverviewBinding)inflateInternal(inflater, R.layout.fragment_li_battery_overview, parent, attachToParent, component);
    }

    @NonNull
    public static LiBatteryOverviewBinding inflateWithParentDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component registered through DataBindingUtil, which is null if none was
        // set.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    /**
     * @param inflater The LayoutInflater instance to use for inflating the layout.
     * @param component The DataBindingComponent instance to use for data binding.
     * @return The LiBatteryOverviewBinding instance that was inflated.
     */
    public static LiBatteryOverviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root's layout params from the XML are not applied until
        // it is added to a parent.
        return (LiBatteryOverviewBinding)inflateInternal(inflater, R.layout.fragment_li_battery_overview, null, false, component);
    }

    @NonNull
    public static LiBatteryOverviewBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must come from fragment_li_battery_overview. DataBindingUtil throws if the view is
     * not a binding layout.
     */
    public static LiBatteryOverviewBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiBatteryOverviewBinding bindViewWithComponent(@NonNull View _root, @Nullable Object _bindingComponent) {
        return (LiBatteryOverviewBinding)bind(_bindingComponent, _root, R.layout.fragment_li_battery_overview);
    }
}
