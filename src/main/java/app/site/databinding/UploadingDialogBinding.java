/*
 * Declares the binding for the upload progress dialog layout, exposing nine views as final fields
 * and one bindable UpgradeViewModel, uploadState. The base class takes the component, root and
 * observable field count, and the constructor stores the views in parameter order. The static
 * inflate and bind overloads all use the same layout id, with the default DataBindingUtil
 * component when none is passed. setUploadState is left to the concrete binding, and
 * getUploadState reads the field.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import app.viewmodel.UpgradeViewModel;
import com.velrotia.jalrevia.button.DPButton;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

/**
 * 升级弹框可绑定Binding
 */
public abstract class UploadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final DPButton actionButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final HwProgressBar progressBar;
    @NonNull
    public final TextView percentText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final AppCompatTextView statusText;
    @Bindable
    public UpgradeViewModel uploadState;

    /**
     * Callers must pass views in exactly this order. Several parameters share the TextView type,
     * so swapping two of them still compiles but points the fields at the wrong views.
     */
    public UploadingDialogBinding(Object bindingComponent, View root, int localFieldCount, DPButton actionButton,
            TextView messageText, ImageView iconView, HwProgressBar progressBar, TextView percentText,
            ConstraintLayout rootLayout, TextView titleText, TextView tipText, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.messageText = messageText;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.percentText = percentText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tipText = tipText;
        this.statusText = statusText;
    }

    @Deprecated
    @NonNull
    public static UploadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<UploadingDialogBinding>inflateInternal(inflater,
            R.layout.site_hm_dialog_uploading, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UploadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent, so the root is returned unattached and the caller must add it.
        return ViewDataBinding.<UploadingDialogBinding>inflateInternal(inflater,
            R.layout.site_hm_dialog_uploading, null, false, component);
    }

    public static UploadingDialogBinding bind(@NonNull View view) {
        // Uses the default component, then delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UploadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (UploadingDialogBinding)bind(component, view, R.layout.site_hm_dialog_uploading);
    }

    @NonNull
    public static UploadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UploadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding. getUploadState returns whatever ends up in uploadState.
     */
    public abstract void setUploadState(@Nullable UpgradeViewModel uploadState);

    @Nullable
    public UpgradeViewModel getUploadState() {
        return uploadState;
    }
}
