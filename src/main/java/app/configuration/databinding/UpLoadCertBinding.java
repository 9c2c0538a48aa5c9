/*
 * Binds the certificate-upload activity layout, exposing a RecyclerView and an upload Button. An
 * UploadFileViewModel is the bindable data source, stored through the abstract setCertFile and
 * returned by getCertFile. Every inflate and bind overload resolves the
 * co_om_activity_up_load_cert layout, and the short forms supply the default binding component.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.uploadcert.UploadFileViewModel;

import com.velrotia.app.configuration.R;

public abstract class UpLoadCertBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button uploadButton;
    /**
     * Null until setCertFile stores a view model; getCertFile returns it unchanged.
     */
    @Bindable
    public UploadFileViewModel mCertFile;

    public UpLoadCertBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Button uploadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.uploadButton = uploadButton;
    }

    @Nullable
    public UploadFileViewModel getCertFile() {
        return this.mCertFile;
    }

    /**
     * An implementation must write mCertFile for getCertFile to reflect the argument; null is
     * allowed.
     */
    public abstract void setCertFile(@Nullable UploadFileViewModel uploadFileViewModel);

    @NonNull
    public static UpLoadCertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpLoadCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z) {
        // z true with a non-null root attaches the inflated layout to root during inflation.
        return inflate(inflater, root, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UpLoadCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean z, @Nullable Object dataBindingComponent) {
        // The cast depends on inflateInternal returning the binding registered for
        // co_om_activity_up_load_cert.
        return (UpLoadCertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.co_om_activity_up_load_cert, root, z, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static UpLoadCertBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return (UpLoadCertBinding) ViewDataBinding.inflateInternal(inflater, R.layout.co_om_activity_up_load_cert, null, false, dataBindingComponent);
    }

    public static UpLoadCertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpLoadCertBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Binds an activity view already inflated from co_om_activity_up_load_cert.
        return (UpLoadCertBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.co_om_activity_up_load_cert);
    }
}
