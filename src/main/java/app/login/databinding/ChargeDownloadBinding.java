/*
 * Typed data-binding handle for activity_charge_download, a layout that has no bindable variables
 * and exposes only its RecyclerView. Its static factories either inflate that layout or attach to
 * a view that is already inflated. The shorter overloads supply DataBindingUtil's default
 * component and hand off to the overloads that take one explicitly.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class ChargeDownloadBinding extends ViewDataBinding {
    /**
     * The list view that the concrete binding pulls from index 1 of the mapped views.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public ChargeDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Delegates with root null and attachToRoot false, so the inflated view is returned
     * unattached.
     */
    @NonNull
    public static ChargeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChargeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, attaching to
        // root only when attachToRoot is true.
        return ViewDataBinding.<ChargeDownloadBinding>inflateInternal(inflater, R.layout.activity_charge_download, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChargeDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChargeDownloadBinding>inflateInternal(inflater, R.layout.activity_charge_download, null, false, component);
    }

    /**
     * bind looks up the binding for an existing view by this layout id and casts it to this type.
     */
    public static ChargeDownloadBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargeDownloadBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ChargeDownloadBinding)bind(component, view, R.layout.activity_charge_download);
    }
}
