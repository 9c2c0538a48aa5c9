/*
 * Abstract binding for fragment_open_site_sys_settings_or_dev_config, exposing a RecyclerView and
 * a DPRefreshView and declaring no bindable variables. Each static helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the result
 * to this type. The overloads missing a component argument fill in DataBindingUtil's default one.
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

public abstract class SysSettingsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPRefreshView refreshView;

    /**
     * Both views are stored as passed, and _localFieldCount is handed to ViewDataBinding
     * unchanged.
     */
    public SysSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, DPRefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshView = refreshView;
    }

    /**
     * Detached inflation: parent is null and the root is not attached.
     */
    @Deprecated
    @NonNull
    public static SysSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (SysSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_site_sys_settings_or_dev_config, null,
            false, dataBindingComponent);
    }

    /**
     * Expects the root view of the layout, not a child of it.
     */
    public static SysSettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SysSettingsFragmentBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (SysSettingsFragmentBinding)ViewDataBinding.bind(dataBindingComponent, view,
            R.layout.fragment_open_site_sys_settings_or_dev_config);
    }

    @NonNull
    public static SysSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards to the four-argument overload with the default component.
     */
    @NonNull
    public static SysSettingsFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * parent supplies layout params for the root, and attachToParent true also adds the root to
     * parent.
     */
    @Deprecated
    @NonNull
    public static SysSettingsFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (SysSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_open_site_sys_settings_or_dev_config, parent,
            attachToParent, dataBindingComponent);
    }
}
