/*
 * Abstract binding for the activity_set_device_port_detail layout, which holds its
 * ConstraintLayout root, a RecyclerView and an info TextView. Its static inflate and bind
 * overloads route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * They use DataBindingUtil's default component when none is passed and cast each result to this
 * type.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class SetDevicePortDetailBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final TextView infoText;

    public SetDevicePortDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , TextView infoText
    ) {
        // The local field count goes to ViewDataBinding. The three view fields are final and are
        // set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.infoText = infoText;
    }

    @NonNull
    public static SetDevicePortDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetDevicePortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetDevicePortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is a subtype of this class.
        return (SetDevicePortDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_device_port_detail, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static SetDevicePortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the view gets no parent layout params and is not attached.
        return (SetDevicePortDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_device_port_detail, null, false, component);
    }

    public static SetDevicePortDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetDevicePortDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout rather than inflating a new one.
        return (SetDevicePortDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_set_device_port_detail);
    }
}
