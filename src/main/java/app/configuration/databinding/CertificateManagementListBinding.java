/*
 * Abstract binding for the cfg_activity_cer_management_list layout, which holds a single
 * RecyclerView. Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The shorter overloads fill in DataBindingUtil's
 * default component, and each result is cast to this type.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class CertificateManagementListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CertificateManagementListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The local field count is handed to ViewDataBinding, which uses it to size its observer
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CertificateManagementListBinding inflate(@NonNull LayoutInflater inflater) {
        // Behaves like the four-argument form with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CertificateManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertificateManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast assumes that the binding created for this layout is a subtype of this class.
        return (CertificateManagementListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_cer_management_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CertificateManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the view is inflated without a parent's layout params and left
        // unattached.
        return (CertificateManagementListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cfg_activity_cer_management_list, null, false, component);
    }

    public static CertificateManagementListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertificateManagementListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (CertificateManagementListBinding) ViewDataBinding.bind(component, view, R.layout.cfg_activity_cer_management_list);
    }
}
