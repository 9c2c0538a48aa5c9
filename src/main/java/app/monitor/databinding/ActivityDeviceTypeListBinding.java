/*
 * Declares the binding for the activity_device_type_list layout, exposing its root
 * ConstraintLayout and the RecyclerView that lists device types. It has no bindable variables.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.R;

public abstract class ActivityDeviceTypeListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView deviceTypeList;

    /**
     * A subclass passes in the views it has already found; obj is the binding component and i the
     * count of observed local fields, both handed unchanged to ViewDataBinding.
     */
    public ActivityDeviceTypeListBinding(Object obj, View view, int i, ConstraintLayout rootLayout, RecyclerView
            deviceTypeList) {
        super(obj, view, i);
        this.rootLayout = rootLayout;
        this.deviceTypeList = deviceTypeList;
    }

    @NonNull
    public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls through to the two-argument form, so the layout is inflated with no parent and
        // left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout_ attributes have no parent to apply to, so the
        // caller must add the view and set its layout params.
        return (ActivityDeviceTypeListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_device_type_list, null, false, component);
    }

    @NonNull
    public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Forwards the container and attach flag unchanged, adding only the default component.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDeviceTypeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return (ActivityDeviceTypeListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_device_type_list, container, attachToParent, component);
    }

    public static ActivityDeviceTypeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeviceTypeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that was inflated from this same layout id.
        return (ActivityDeviceTypeListBinding) ViewDataBinding.bind(component, view, R.layout.activity_device_type_list);
    }
}
