/*
 * Abstract binding for co_om_item_port_device, whose only exposed view is portText, an
 * AppCompatTextView. Static helpers either inflate the layout through
 * ViewDataBinding.inflateInternal, detached or under a given parent, or bind an existing root view
 * through ViewDataBinding.bind. Each result is cast to this type, and the variants without a
 * component argument use DataBindingUtil's default.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class PortDeviceItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView portText;

    /**
     * Stores the text view that the concrete binding passes in after resolving it from the layout.
     */
    public PortDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView portText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.portText = portText;
    }

    /**
     * Detached inflation with an explicit component, so the caller adds the root to a parent
     * itself.
     */
    @Deprecated
    @NonNull
    public static PortDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (PortDeviceItemBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.co_om_item_port_device, null, false, dataBindingComponent);
    }

    /**
     * Expects the root of an inflated co_om_item_port_device, not one of its children.
     */
    public static PortDeviceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PortDeviceItemBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (PortDeviceItemBinding)ViewDataBinding.bind(dataBindingComponent, view,
                R.layout.co_om_item_port_device);
    }

    /**
     * Delegates to the deprecated detached overload with the default component.
     */
    @NonNull
    public static PortDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * parent supplies layout params for the new root, and attachToParent decides whether the root
     * is also added to parent.
     */
    @NonNull
    public static PortDeviceItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithGroup(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PortDeviceItemBinding inflateWithGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object dataBindingComponent) {
        return (PortDeviceItemBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout.co_om_item_port_device, parent, attachToParent, dataBindingComponent);
    }
}
