/*
 * Gives typed access to the title bar, content FrameLayout, MonitorBenchView and
 * BottomNavigationView of the site_hm_activity_monitor_bench layout. It declares no bindable
 * variables. The static factories either inflate that layout or bind an existing view of it, and
 * all of them end in inflateInternal or the library's bind with this layout id. The factories
 * without a component pass DataBindingUtil.getDefaultComponent().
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
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MonitorBenchActivityBinding extends ViewDataBinding {
    @NonNull
    public final MonitorBenchView benchView;
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Parameters come in the order content, bench view, bottom navigation, title bar, which is not
     * the field order. Callers must follow the parameter order.
     */
    public MonitorBenchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout contentLayout, MonitorBenchView benchView, BottomNavigationView bottomNav,
            DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.benchView = benchView;
        this.bottomNav = bottomNav;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
    }

    @Deprecated
    @NonNull
    public static MonitorBenchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is detached and must be attached by the caller,
        // for example as an activity's content view.
        return ViewDataBinding.<MonitorBenchActivityBinding>inflateInternal(inflater,
                R.layout.site_hm_activity_monitor_bench, null, false, component);
    }

    public static MonitorBenchActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MonitorBenchActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's result is cast to this type, so the view passed in must be the root of
        // this layout.
        return (MonitorBenchActivityBinding) bind(component, view, R.layout.site_hm_activity_monitor_bench);
    }

    @NonNull
    public static MonitorBenchActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorBenchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonitorBenchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<MonitorBenchActivityBinding>inflateInternal(inflater, R.layout.site_hm_activity_monitor_bench, parent, attachToParent, component);
    }
}
