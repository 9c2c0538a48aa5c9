/*
 * Data binding for the site_hm_activity_cert_sub_business layout, exposing its card cell, list and
 * title bar views. Each static inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the variant that takes one, which hands the work to
 * ViewDataBinding. The concrete subclass is created by the data binding runtime, not by callers.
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
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

public abstract class CertSubBusinessBinding extends ViewDataBinding {

    @NonNull
    public final DPCardBaseCell cardBase;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DPTitleBar titleBar;

    /**
     * Called by the concrete subclass with the views found in the layout; _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    public CertSubBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DPCardBaseCell cardBase, RecyclerView recyclerView, DPTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBase = cardBase;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Deprecated
    @NonNull
    public static CertSubBusinessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the root view is inflated without being
        // attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_cert_sub_business, null, false,
                component);
    }

    public static CertSubBusinessBinding bind(@NonNull View view) {
        return CertSubBusinessBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CertSubBusinessBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // bind takes the layout id so the runtime can pick the binding class for that layout; the
        // cast assumes the view comes from it.
        return (CertSubBusinessBinding) bind(component, view, R.layout.site_hm_activity_cert_sub_business);
    }

    @NonNull
    public static CertSubBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return CertSubBusinessBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CertSubBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return CertSubBusinessBinding.inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertSubBusinessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_cert_sub_business, root,
                attachToRoot, component);
    }
}
