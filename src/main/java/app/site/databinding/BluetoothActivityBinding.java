/*
 * Declares the typed view references for the Bluetooth scan screen layout and the static helpers
 * that inflate or bind that layout. Each helper without a component argument passes the default
 * data binding component to a deprecated variant that takes one, and those variants call into
 * ViewDataBinding. The view model setter is abstract, so a concrete subclass decides how a new
 * model reaches the views. This class only holds the field and returns it from getViewModel.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothStateViewModel;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

/**
 * 蓝牙扫描页面数据类
 *
 */
public abstract class BluetoothActivityBinding extends ViewDataBinding {

    /**
     * The current view model, null until something assigns it; getViewModel returns this field
     * directly.
     */
    @Bindable
    public BluetoothStateViewModel viewModel;

    @NonNull
    public final RecyclerView deviceList;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final RelativeLayout progressLayout;

    @NonNull
    public final LinearLayoutCompat toolbarLayout;

    @NonNull
    public final HwProgressBar progressBar;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * Receives views that the caller has already looked up and only stores them; the component,
     * root and local field count go straight to ViewDataBinding.
     */
    public BluetoothActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView deviceList, LinearLayout searchLayout, TextView statusText,
                                       RelativeLayout progressLayout, LinearLayoutCompat toolbarLayout,
                                       HwProgressBar progressBar, DPTitleBar titleBar, LinearLayout bottomLayout,
                                       TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceList = deviceList;
        this.searchLayout = searchLayout;
        this.statusText = statusText;
        this.progressLayout = progressLayout;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.bottomLayout = bottomLayout;
        this.emptyText = emptyText;
    }

    @Deprecated
    @NonNull
    public static BluetoothActivityBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup container,
                                                                        boolean attachToParent,
                                                                        @Nullable Object component) {
        // When attachToParent is true the inflated root is added to container; when false,
        // container only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_bluetooth, container,
            attachToParent, component);
    }

    @Nullable
    public BluetoothStateViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(
        @Nullable BluetoothStateViewModel viewModel);

    public static BluetoothActivityBinding bind(@NonNull View view) {
        // Use this for a view that is already inflated from this layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BluetoothActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // With no parent, the root is inflated detached, and the layout attributes of its XML root
        // are not applied until it is added somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_bluetooth, null, false, component);
    }

    @Deprecated
    public static BluetoothActivityBinding bindWithComponent(@NonNull View view,
                                                             @Nullable Object component) {
        // Binds against site_hm_activity_bluetooth and narrows the result to this class.
        return (BluetoothActivityBinding) ViewDataBinding.bind(component, view,
            R.layout.site_hm_activity_bluetooth);
    }

    @NonNull
    public static BluetoothActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BluetoothActivityBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup container,
                                                            boolean attachToParent) {
        // Same as the deprecated variant, with the default component filled in.
        return inflateWithGroupAndComponent(inflater, container, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

}
