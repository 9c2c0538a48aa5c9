/*
 * Holds the root ConstraintLayout and the port RecyclerView of the activity_set_device_port_main
 * layout, and offers static inflate and bind factories for that layout. The short overloads take
 * DataBindingUtil's default component and delegate to the overloads with an explicit component.
 * Those call ViewDataBinding and cast the result to this type, so the binding created for the
 * layout must be this type or a subclass.
 */
package app.configuration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SetDevicePortBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView portList;
    public SetDevicePortBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.recyclerview.widget.RecyclerView portList
    ) {
        // The local field count comes from the subclass, and only the two view references are set
        // here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.portList = portList;
    }

    @NonNull
    public static SetDevicePortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters, as in
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SetDevicePortBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, the same as a null root and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SetDevicePortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SetDevicePortBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_set_device_port_main, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static SetDevicePortBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (SetDevicePortBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.velrotia.app.configuration.R.layout.activity_set_device_port_main, null, false, bindingComponent);
    }
    public static SetDevicePortBinding bind(@NonNull View view) {
        // Attaches to an existing view tree, whose root must come from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SetDevicePortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SetDevicePortBinding)bind(bindingComponent, view, com.velrotia.app.configuration.R.layout.activity_set_device_port_main);
    }
}
