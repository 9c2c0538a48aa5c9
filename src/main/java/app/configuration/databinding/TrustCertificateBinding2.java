/*
 * Binds the cfg_activity_trust_certificate layout, whose single exposed view is the
 * certificateList RecyclerView. There are no layout variables, so the list's contents are driven
 * entirely by whatever adapter the caller installs on it. Each factory either inflates the layout
 * through inflateInternal or wraps an already inflated tree through bind. The overloads without a
 * component argument pass in DataBindingUtil.getDefaultComponent().
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.R;

public abstract class TrustCertificateBinding2 extends ViewDataBinding {
    @NonNull
    public final RecyclerView certificateList;

    /**
     * Calls super first, as Java requires, then stores the list once in a final field.
     */
    public TrustCertificateBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView certificateList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificateList = certificateList;
    }

    @Deprecated
    @NonNull
    public static TrustCertificateBinding2 inflateLayoutWith(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, returning a detached tree.
        return ViewDataBinding.<TrustCertificateBinding2>inflateInternal(inflater, R.layout.cfg_activity_trust_certificate, null, false, component);
    }

    public static TrustCertificateBinding2 bindLayout(@NonNull View view) {
        return bindLayoutWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrustCertificateBinding2 bindLayoutWith(@NonNull View view, @Nullable Object component) {
        // view must come from cfg_activity_trust_certificate. The cast narrows the ViewDataBinding
        // that bind returns.
        return (TrustCertificateBinding2)bind(component, view, R.layout.cfg_activity_trust_certificate);
    }

    @NonNull
    public static TrustCertificateBinding2 inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayoutWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrustCertificateBinding2 inflateLayoutAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateLayoutAttachedWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrustCertificateBinding2 inflateLayoutAttachedWith(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot straight through. A non-null root with false only supplies
        // layout params to the inflated root.
        return ViewDataBinding.<TrustCertificateBinding2>inflateInternal(inflater, R.layout.cfg_activity_trust_certificate, root, attachToRoot, component);
    }
}
