/*
 * Abstract binding for the site_hm_activity_help layout; it declares no view fields or variables
 * of its own. Its static factories inflate the layout or bind an existing root view, and the
 * variants without a component pass DataBindingUtil's default component.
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

public abstract class HelpActivityBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding; there is nothing of its own to store.
     */
    public HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static HelpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller has to place the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_help, null, false, component);
    }

    public static HelpActivityBinding bind(@NonNull View view) {
        return HelpActivityBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from site_hm_activity_help.
        return (HelpActivityBinding) ViewDataBinding.bind(component, view, R.layout.site_hm_activity_help);
    }

    @NonNull
    public static HelpActivityBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return HelpActivityBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HelpActivityBinding inflateWithGroup(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return HelpActivityBinding.inflateWithGroupAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HelpActivityBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (HelpActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_help, parent, attachToParent, component);
    }

    /**
     * The last int is ignored; apart from it, this constructor behaves exactly like the
     * three-argument one.
     */
    public HelpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, int unused) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
