/*
 * Gives typed access to the LinearLayout root, a RecyclerView device list and a title bar of the
 * site_hm_activity_setdeviceportmain layout. The class is abstract. Its static inflate and bind
 * methods ask the data binding library for the binding mapped to that layout id, and the concrete
 * instance returned fills these three fields through the constructor.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding for the site_hm_activity_setdeviceportmain layout.
 */
public abstract class SetDevicePortMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * _localFieldCount tells the superclass how many observed fields the concrete binding watches.
     * The three views are stored once and never reassigned.
     */
    public SetDevicePortMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView deviceList, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.deviceList = deviceList;
        this.titleBar = titleBar;
    }

    /**
     * Forwards with DataBindingUtil's default component. When root is given but attachToRoot is
     * false, root only shapes the layout parameters of the new view.
     */
    @NonNull
    public static SetDevicePortMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static SetDevicePortMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree instead of inflating one. The view must have come from
     * site_hm_activity_setdeviceportmain.
     */
    public static SetDevicePortMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed only in these deprecated overloads, so every shorter overload depends
     * on them.
     */
    @Deprecated
    @NonNull
    public static SetDevicePortMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SetDevicePortMainBinding>inflateInternal(inflater, R.layout.site_hm_activity_setdeviceportmain, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SetDevicePortMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SetDevicePortMainBinding>inflateInternal(inflater, R.layout.site_hm_activity_setdeviceportmain, null, false, component);
    }

    /**
     * Casts the ViewDataBinding returned by the library's bind to this type.
     */
    @Deprecated
    public static SetDevicePortMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetDevicePortMainBinding)bind(component, view, R.layout.site_hm_activity_setdeviceportmain);
    }
}
