/*
 * Declares the typed views of the monitored device list fragment layout, a list and its refresh
 * view, plus static helpers that inflate or bind that layout. Each helper without a component
 * argument passes the default component to a deprecated variant. That variant calls
 * ViewDataBinding with site_hm_fragment_monitor_device.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.refreshlayout.DPRefreshView;

/**
 * 设备列表页页面数据类
 *
 */
public abstract class MonitorDeviceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView monitorList;

    @NonNull
    public final DPRefreshView refreshView;

    /**
     * Only stores the views it is given; the component, root and local field count go to
     * ViewDataBinding.
     */
    public MonitorDeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView monitorList, DPRefreshView refreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monitorList = monitorList;
        this.refreshView = refreshView;
    }

    @Deprecated
    @NonNull
    public static MonitorDeviceFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        // With no container and no attach, the root is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_monitor_device, null, false, component);    }

    public static MonitorDeviceFragmentBinding bind(@NonNull View view) {
        // Use this for a view already inflated from this layout.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MonitorDeviceFragmentBinding inflateWithGroup(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup container,
                                                                boolean attachToParent) {
        // The default component is filled in; attachment follows attachToParent.
        return inflateWithGroupAndComponent(inflater, container, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MonitorDeviceFragmentBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup container,
                                                                            boolean attachToParent,
                                                                            @Nullable Object component) {
        // With attachToParent true the root is added to container; otherwise container only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_monitor_device, container,
            attachToParent, component);    }

    @Deprecated
    public static MonitorDeviceFragmentBinding bindWithComponent(@NonNull View view,
                                                                 @Nullable Object component) {
        // Binds against site_hm_fragment_monitor_device and narrows the result to this class.
        return (MonitorDeviceFragmentBinding) ViewDataBinding.bind(component, view,
            R.layout.site_hm_fragment_monitor_device);
    }
}
