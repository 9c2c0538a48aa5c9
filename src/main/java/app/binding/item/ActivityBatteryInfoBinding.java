/*
 * Typed handle for the battery-info activity layout, exposing its frame container as a field. Each
 * factory ends in one of two library calls: inflateInternal builds a new view tree from the layout
 * resource, and bind attaches to a tree that was already inflated. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward it to the deprecated
 * variant that takes one. As a result, the layout resource is referenced in only three places.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.common.R;

public abstract class ActivityBatteryInfoBinding extends ViewDataBinding {
    /**
     * Container view from the layout, set once by the subclass constructor from its mapped view
     * array.
     */
    @NonNull
    public final FrameLayout fragment;

    public ActivityBatteryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragment = fragment;
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attach set to false, the tree comes back detached, and the caller
        // must add it to a hierarchy itself.
        return (ActivityBatteryInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_activity_battery_info,
                null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout, without inflating it again.
     */
    public static ActivityBatteryInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBatteryInfoBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (ActivityBatteryInfoBinding) bind(component, view, R.layout.site_activity_battery_info);
    }

    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBatteryInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only has an effect when root is non-null; with a null root, the result is
        // returned unattached.
        return (ActivityBatteryInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_activity_battery_info,
                root, attachToRoot, component);
    }
}
