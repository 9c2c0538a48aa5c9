/*
 * Abstract binding for the battery overview fragment layout, holding its TabLayout and
 * FrameLayout, plus static helpers that inflate site_hm_fragment_li_battery_overview or bind to a
 * view already inflated from it. Each helper without a component argument forwards to its
 * deprecated counterpart with DataBindingUtil.getDefaultComponent(), and each result is cast from
 * ViewDataBinding to this type.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.google.android.material.tabs.TabLayout;

public abstract class BatteryOverviewFragmentBinding extends ViewDataBinding{
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Subclasses locate both views and pass them in; the references are final and are set only
     * here.
     */
    public BatteryOverviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.tabLayout = tabLayout;
    }
    @NonNull
    public static BatteryOverviewFragmentBinding inflateFragment(@NonNull LayoutInflater inflater) {
        return inflateFragment(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BatteryOverviewFragmentBinding inflateFragment(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place getRoot() in
        // its own container.
        return (BatteryOverviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_li_battery_overview, null, false, bindingComponent);
    }
    @NonNull
    public static BatteryOverviewFragmentBinding inflateFragment(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; with
        // true, the inflated views are also added to root.
        return inflateFragment(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BatteryOverviewFragmentBinding inflateFragment(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BatteryOverviewFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_li_battery_overview, root, attachToRoot, bindingComponent);
    }
    public static BatteryOverviewFragmentBinding bindFragment(@NonNull View view) {
        return bindFragment(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BatteryOverviewFragmentBinding bindFragment(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of this same layout, otherwise binding or the cast to this
        // type fails.
        return (BatteryOverviewFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.site_hm_fragment_li_battery_overview);
    }
}
