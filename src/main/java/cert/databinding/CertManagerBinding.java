/*
 * Exposes the recycler view and title bar of the cert_activity_cert_manager layout as typed
 * fields, with no bound variables. Every inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads supply the
 * default binding component, and the one-argument inflate also uses no parent and no attach.
 */
package cert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class CertManagerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView certRecyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Both views are passed in already resolved. The base class tracks _localFieldCount observable
     * fields.
     */
    public CertManagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView certRecyclerView, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certRecyclerView = certRecyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static CertManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the caller must attach getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static CertManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CertManagerBinding>inflateInternal(inflater, R.layout.cert_activity_cert_manager, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CertManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CertManagerBinding>inflateInternal(inflater, R.layout.cert_activity_cert_manager, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static CertManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertManagerBinding bind(@NonNull View view, @Nullable Object component) {
        return (CertManagerBinding)bind(component, view, R.layout.cert_activity_cert_manager);
    }
}
