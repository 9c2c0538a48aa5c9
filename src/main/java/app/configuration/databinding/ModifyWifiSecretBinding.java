/*
 * Abstract binding for the cfg_activity_modify_wifi_secret layout. It exposes two LinearLayouts,
 * three TextViews and one bindable NetConfigViewModel variable. Its static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout,
 * filling in DataBindingUtil's default component when none is given. The variable is read through
 * getConfig, while storing it is left to setConfig in a subclass.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.netconfig.NetConfigViewModel;

public abstract class ModifyWifiSecretBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    // variables
    @Bindable
    public NetConfigViewModel create;

    public ModifyWifiSecretBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout topLayout
            , LinearLayout bottomLayout
            , TextView firstText
            , TextView secondText
            , TextView thirdText
    ) {
        // The local field count goes to ViewDataBinding. The view fields are final and are
        // assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is a subtype of this class.
        return (ModifyWifiSecretBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_modify_wifi_secret, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ModifyWifiSecretBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the view gets no parent layout params and is not attached.
        return (ModifyWifiSecretBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_modify_wifi_secret, null, false, component);
    }

    public static ModifyWifiSecretBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModifyWifiSecretBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of creating a new one.
        return (ModifyWifiSecretBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_modify_wifi_secret);
    }

    @Nullable
    public NetConfigViewModel getConfig() {
        return this.create;
    }

    /**
     * Declared here so callers can hand over the view model without knowing which subclass they
     * hold.
     */
    public abstract void setConfig(@Nullable NetConfigViewModel config);
}
