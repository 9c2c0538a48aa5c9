/*
 * Gives typed access to a LinearLayout container and an AppCompatTextView in the layout
 * cfg_item_time_zone, and carries one bindable TimeInfo.TimeZone property. The static methods
 * inflate that layout or bind an existing root view through ViewDataBinding under its layout id.
 * Callers then assign the time zone with setTimeZone. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

/**
 * Abstract; instances come from inflate or bind, and the concrete binding they return supplies
 * setTimeZone.
 */
public abstract class ItemTimeZoneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView timeZoneText;
    @Bindable
    public TimeInfo.TimeZone mTimeZone;

    public ItemTimeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
        AppCompatTextView timeZoneText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.timeZoneText = timeZoneText;
    }

    /**
     * Accepts a nullable TimeInfo.TimeZone; this class leaves it to the concrete binding to push
     * the value into timeZoneText or container.
     */
    public abstract void setTimeZone(@Nullable TimeInfo.TimeZone timeZone);

    @Nullable
    public TimeInfo.TimeZone getTimeZone() {
        // Reads mTimeZone directly, so it returns only what has been stored there, or null on a
        // fresh binding.
        return mTimeZone;
    }

    @Deprecated
    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the row is added to root at once; with false, root only provides
        // its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_time_zone, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_item_time_zone, null, false, component);
    }

    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTimeZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTimeZoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated cfg_item_time_zone layout, or the returned
        // binding will not match this cast.
        return (ItemTimeZoneBinding) ViewDataBinding.bind(component, view, R.layout.cfg_item_time_zone);
    }
}
