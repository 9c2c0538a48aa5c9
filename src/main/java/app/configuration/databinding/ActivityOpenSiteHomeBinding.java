/*
 * Gives typed access to the single RecyclerView in the layout activity_open_site_home. It inflates
 * a new view tree or binds one that is already inflated, through ViewDataBinding, under that
 * layout id. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take one.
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

/**
 * Abstract; instances come only from the static inflate and bind methods, which return the
 * concrete binding for this layout.
 */
public abstract class ActivityOpenSiteHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    public ActivityOpenSiteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }

    @Deprecated
    @NonNull
    public static ActivityOpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // supplies only layout params and may also be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_site_home, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ActivityOpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_site_home, null, false, component);
    }

    @NonNull
    public static ActivityOpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpenSiteHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenSiteHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOpenSiteHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_open_site_home layout,
        // because the layout id passed here selects which binding class comes back.
        return (ActivityOpenSiteHomeBinding) ViewDataBinding.bind(component, view, R.layout.activity_open_site_home);
    }
}
