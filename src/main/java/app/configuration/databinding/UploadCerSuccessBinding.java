/*
 * Binds the cfg_activity_uploadcer_success layout to four final view fields: confirmButton,
 * successIcon, titleText and messageText. There are no bindable variables and no setters, so the
 * class serves only as a typed holder for these views. Callers obtain it by inflating the layout
 * through the inflate overloads, or by wrapping an existing root with bind. Every path passes that
 * layout id to ViewDataBinding and casts the result.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;

public abstract class UploadCerSuccessBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final ImageView successIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    /**
     * The four views are stored without null checks, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public UploadCerSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button confirmButton, ImageView successIcon, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.successIcon = successIcon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * Fills in the default component. attachToRoot true adds the new tree to root, while false
     * only uses root for layout parameters.
     */
    @NonNull
    public static UploadCerSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UploadCerSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UploadCerSuccessBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_activity_uploadcer_success, root, attachToRoot, component);
    }

    @NonNull
    public static UploadCerSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and attachToRoot false, the view is not added anywhere and its root gets
     * no parent layout parameters.
     */
    @Deprecated
    @NonNull
    public static UploadCerSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (UploadCerSuccessBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.cfg_activity_uploadcer_success, null, false, component);
    }

    public static UploadCerSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast fails with ClassCastException if the binding found for this view and layout id is
     * of some other type.
     */
    @Deprecated
    public static UploadCerSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (UploadCerSuccessBinding) bind(component, view,
            R.layout.cfg_activity_uploadcer_success);
    }
}
