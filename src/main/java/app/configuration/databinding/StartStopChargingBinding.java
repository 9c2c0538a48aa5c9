/*
 * Exposes the activity_start_stop_charging layout's RecyclerView and the DPRefreshView that
 * accompanies it. No layout variables are declared, so the adapter and refresh handling are set on
 * these views by the caller. Every factory ends in inflateInternal, which inflates that layout, or
 * in bind, which wraps an existing tree. The overloads without a component argument pass in
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

public abstract class StartStopChargingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPRefreshView refreshView;

    /**
     * super must run first. After it, both final view fields are assigned once and not changed
     * afterwards.
     */
    public StartStopChargingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, DPRefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    @Deprecated
    @NonNull
    public static StartStopChargingBinding inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root with attachToRoot false yields a detached tree that the caller must add to a
        // parent or set as content.
        return ViewDataBinding
            .<StartStopChargingBinding>inflateInternal(inflater, R.layout.activity_start_stop_charging, null, false,
                component);
    }

    public static StartStopChargingBinding bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StartStopChargingBinding bindLayoutWith(@NonNull View view,
        @Nullable Object component) {
        // view must be the root of a tree inflated from activity_start_stop_charging. The cast
        // narrows bind's generic result.
        return (StartStopChargingBinding)bind(component, view, R.layout.activity_start_stop_charging);
    }

    @NonNull
    public static StartStopChargingBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StartStopChargingBinding inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are forwarded as given. true also adds the inflated tree to root.
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static StartStopChargingBinding inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StartStopChargingBinding>inflateInternal(inflater, R.layout.activity_start_stop_charging, root, attachToRoot, component);
    }
}
