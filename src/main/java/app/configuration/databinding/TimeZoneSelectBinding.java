/*
 * Abstract binding for the cfg_activity_time_zone_select layout, which holds a DPSearchView above
 * a RecyclerView. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. Overloads without a component use DataBindingUtil's
 * default one, and each result is cast to this type.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.searchview.DPSearchView;

public abstract class TimeZoneSelectBinding extends ViewDataBinding {

    @NonNull
    public final DPSearchView searchView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public TimeZoneSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DPSearchView searchView
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The local field count goes to ViewDataBinding, and both view fields are final and set
        // only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TimeZoneSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TimeZoneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TimeZoneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is a subtype of this class.
        return (TimeZoneSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_time_zone_select, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TimeZoneSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the view gets no parent layout params and is not attached.
        return (TimeZoneSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_time_zone_select, null, false, component);
    }

    public static TimeZoneSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeZoneSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating a new one.
        return (TimeZoneSelectBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_time_zone_select);
    }
}
