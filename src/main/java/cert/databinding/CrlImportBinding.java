/*
 * Exposes three views of the cert_activity_crl_import layout as typed fields: a constraint layout,
 * a recycler view and a title bar, with no bound variables. Every inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads
 * supply the default binding component, and the one-argument inflate also uses no parent and no
 * attach.
 */
package cert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.comp.cert.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class CrlImportBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView crlRecyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * The views arrive already resolved. _localFieldCount tells the base class how many observable
     * fields it tracks.
     */
    public CrlImportBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, RecyclerView crlRecyclerView, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.crlRecyclerView = crlRecyclerView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static CrlImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the caller must attach getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static CrlImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CrlImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CrlImportBinding>inflateInternal(inflater, R.layout.cert_activity_crl_import, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CrlImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CrlImportBinding>inflateInternal(inflater, R.layout.cert_activity_crl_import, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static CrlImportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CrlImportBinding bind(@NonNull View view, @Nullable Object component) {
        return (CrlImportBinding)bind(component, view, R.layout.cert_activity_crl_import);
    }
}
