/*
 * Wraps the site_hm_activity_select_app layout without any view fields or bindable variables, so
 * it only ties the inflated root to a binding object. Every factory, whether inflating with or
 * without a parent or binding an existing view, routes to ViewDataBinding with that layout id, and
 * the variants lacking a component use DataBindingUtil's default one. Two constructors exist and
 * both forward the same three values to the superclass.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

/**
 * LanleRioActivitySelectAppBinding
 *
 */
public abstract class LanleRioActivitySelectAppBinding extends ViewDataBinding {
    /**
     * Forwards the binding component, root and local field count; there are no views to capture.
     */
    public LanleRioActivitySelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static LanleRioActivitySelectAppBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so layout params declared on the layout's root are not applied until
        // the caller attaches the view.
        return ViewDataBinding.<LanleRioActivitySelectAppBinding>inflateInternal(inflater,
            R.layout.site_hm_activity_select_app, null, false, component);
    }

    public static LanleRioActivitySelectAppBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioActivitySelectAppBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return bind(component, view, R.layout.site_hm_activity_select_app);
    }

    @NonNull
    public static LanleRioActivitySelectAppBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioActivitySelectAppBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component-taking inflateWithGroup declared further down, with the
        // default component.
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanleRioActivitySelectAppBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LanleRioActivitySelectAppBinding>inflateInternal(inflater, R.layout.site_hm_activity_select_app, root,
            attachToRoot, component);
    }

    // The extra int argument is not used.
    public LanleRioActivitySelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount, int reserved) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
