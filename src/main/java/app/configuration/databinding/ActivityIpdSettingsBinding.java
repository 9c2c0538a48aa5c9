/*
 * Gives typed access to the views of the layout cfg_activity_ipd_settings: a title text, a
 * subtitle text and a RecyclerView, each held in a final field. Static inflate methods create a
 * new view tree for that layout, and static bind methods wrap a view tree that is already
 * inflated. Both routes pass the layout id to ViewDataBinding. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads that take
 * one.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

/**
 * Abstract, so callers never construct it directly; ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind return the concrete binding for this layout id.
 */
public abstract class ActivityIpdSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RecyclerView listView;

    public ActivityIpdSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
        TextView subtitleView, RecyclerView listView) {
        // The Java rule puts super first, so the root view and local field count reach
        // ViewDataBinding before the three view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
    }

    @Deprecated
    @NonNull
    public static ActivityIpdSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_ipd_settings, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ActivityIpdSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the new root is attached nowhere and, as
        // with LayoutInflater, its XML layout params are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_ipd_settings, null, false, component);
    }

    @NonNull
    public static ActivityIpdSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityIpdSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIpdSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIpdSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIpdSettingsBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_ipd_settings);
    }
}
