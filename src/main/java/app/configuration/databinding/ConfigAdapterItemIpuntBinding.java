/*
 * Gives typed access to a label and an editable input field, labelView and inputView, in the
 * layout cfg_config_adapter_item_ipunt. Static inflate builds a fresh view tree for that layout,
 * and static bind wraps a root view already inflated from it. Both go through ViewDataBinding with
 * that layout id. Component-free overloads fill in DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

/**
 * Abstract; the static factories return the concrete binding, and the two final fields fix which
 * label and input belong to it.
 */
public abstract class ConfigAdapterItemIpuntBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatEditText inputView;

    public ConfigAdapterItemIpuntBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView labelView, AppCompatEditText inputView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        // Assigned after super, the only order Java permits; a binding always keeps the label and
        // input it was built with.
        this.inputView = inputView;
    }

    @Deprecated
    @NonNull
    public static ConfigAdapterItemIpuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new item view is added to root immediately or only
        // takes root's layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_config_adapter_item_ipunt, root, attachToRoot,
            component);
    }

    @Deprecated
    @NonNull
    public static ConfigAdapterItemIpuntBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.cfg_config_adapter_item_ipunt, null, false,
            component);
    }

    @NonNull
    public static ConfigAdapterItemIpuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfigAdapterItemIpuntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ConfigAdapterItemIpuntBinding bind(@NonNull View view) {
        // Passes the default component and delegates; the cast in the next overload holds only for
        // a root view inflated from cfg_config_adapter_item_ipunt.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfigAdapterItemIpuntBinding bind(@NonNull View view, @Nullable Object component) {
        return (ConfigAdapterItemIpuntBinding) ViewDataBinding.bind(component, view,
            R.layout.cfg_config_adapter_item_ipunt);
    }
}
