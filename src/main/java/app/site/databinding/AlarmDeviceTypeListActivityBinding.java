/*
 * Holds typed references to the title bar, card cell, list and included empty-content header of
 * the alarm device type list screen, and offers static helpers that create the binding. The
 * inflate helpers build the views from layout site_hm_activity_alarm_device_type_list, while the
 * bind helpers attach to a view tree already inflated from it. Both go through ViewDataBinding and
 * cast the result to this type, and overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class AlarmDeviceTypeListActivityBinding extends ViewDataBinding{
    @NonNull
    public final DPCardBaseCell cardView;
    /**
     * Binding object of the included empty-content layout, not a plain view; its own child views
     * are reached through this object.
     */
    @NonNull
    public final ContentEmptyBinding headerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Subclasses pass in views already located in the inflated layout, and _localFieldCount is
     * forwarded unchanged to ViewDataBinding as the number of observed local fields.
     */
    public AlarmDeviceTypeListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DPCardBaseCell cardView
        , ContentEmptyBinding headerView
        , RecyclerView recyclerView
        , DPTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    @NonNull
    public static AlarmDeviceTypeListActivityBinding inflateActivity(@NonNull LayoutInflater inflater) {
        return inflateActivity(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmDeviceTypeListActivityBinding inflateActivity(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and attachToRoot false inflate the views detached, so the caller must add
        // getRoot() to a window or parent itself.
        return (AlarmDeviceTypeListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_alarm_device_type_list, null, false, bindingComponent);
    }
    @NonNull
    public static AlarmDeviceTypeListActivityBinding inflateActivity(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateActivity(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlarmDeviceTypeListActivityBinding inflateActivity(@NonNull LayoutInflater inflater,
                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AlarmDeviceTypeListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_alarm_device_type_list, root, attachToRoot, bindingComponent);
    }
    public static AlarmDeviceTypeListActivityBinding bindActivity(@NonNull View view) {
        return bindActivity(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlarmDeviceTypeListActivityBinding bindActivity(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to an existing view tree instead of inflating; the view must come from this same
        // layout for the cast to hold.
        return (AlarmDeviceTypeListActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.site_hm_activity_alarm_device_type_list);
    }
}
