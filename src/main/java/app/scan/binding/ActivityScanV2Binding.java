package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.scan.R;
import com.velrotia.app.uikit.bean.ScanBean;

/**
 * Binding for the {@code activity_scan_v2} layout.
 */
public abstract class ActivityScanV2Binding extends ViewDataBinding {

    /**
     * FrameLayout
     */
    @NonNull
    public final FrameLayout container;

    /**
     * ibTip
     */
    @NonNull
    public final AppCompatImageButton ibTip;

    /**
     * ivFlash
     */
    @NonNull
    public final ImageView ivFlash;

    /**
     * ivFrame
     */
    @NonNull
    public final ImageView ivFrame;

    /**
     * rootLayout
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ibBack
     */
    @NonNull
    public final AppCompatImageButton ibBack;

    /**
     * tvFlashLabel
     */
    @NonNull
    public final TextView tvFlashLabel;

    /**
     * btnManual
     */
    @NonNull
    public final Button btnManual;

    /**
     * 扫描提示
     */
    @NonNull
    public final TextView tvTip;

    /**
     * ScanBean
     */
    @Bindable
    public ScanBean scanBean;

    /**
     * flashOn
     */
    @Bindable
    public boolean flashOn;

    /**
     * ActivityScanV2Binding
     *
     * @param _bindingComponent _bindingComponent
     * @param _root             _root
     * @param _localFieldCount  _localFieldCount
     * @param containerView     container
     * @param ibTipButton  ibTip
     * @param ivFlashImage      ivFlash
     * @param ivFrameImage      ivFrame
     * @param rootLayoutContainer      rootLayout
     * @param ibBackButton          ibBack
     * @param tvFlashLabel      tvFlashLabel
     * @param btnManualScan     btnManual
     * @param tvTipText         tvTip
     */
    public ActivityScanV2Binding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerView,
                          AppCompatImageButton ibTipButton, ImageView ivFlashImage, ImageView ivFrameImage,
                          ConstraintLayout rootLayoutContainer, AppCompatImageButton ibBackButton,
                          TextView tvFlashLabel, Button btnManualScan, TextView tvTipText) {
        // The first three arguments go to ViewDataBinding. The rest are stored as given and must
        // be the matching views of activity_scan_v2.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = containerView;
        this.ibTip = ibTipButton;
        this.ivFlash = ivFlashImage;
        this.ivFrame = ivFrameImage;
        this.rootLayout = rootLayoutContainer;
        this.ibBack = ibBackButton;
        this.tvFlashLabel = tvFlashLabel;
        this.btnManual = btnManualScan;
        this.tvTip = tvTipText;
    }

    /**
     * False until setFlashOn is called.
     */
    public boolean isFlashOn() {
        return flashOn;
    }

    @Nullable
    public ScanBean getScanBean() {
        // Null until setScanBean is called. A null bean is shown as no tip and no manual button.
        return scanBean;
    }

    /**
     * Implementations must mark the value dirty and request a rebind. Writing the public flashOn
     * field directly updates no view.
     */
    public abstract void setFlashOn(boolean value);

    /**
     * Same rule as setFlashOn. Null is allowed, and it clears the bean-driven texts to their
     * fallbacks.
     */
    public abstract void setScanBean(@Nullable ScanBean scanBean);

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root     root
     * @param attachToRoot     attachToRoot
     * @return ActivityScanV2Binding
     */
    @NonNull
    public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged. With a null root, nothing is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root     root
     * @param attachToRoot     attachToRoot
     * @param component     component
     * @return ActivityScanV2Binding
     */
    @NonNull
    @Deprecated
    public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths that take a root end here. The layout id must match the layout this
        // class was built for.
        return (ActivityScanV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_v2, root, attachToRoot, component);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param component     component
     * @return ActivityScanV2Binding
     */
    @NonNull
    @Deprecated
    public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return (ActivityScanV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan_v2, null, false, component);
    }

    /**
     * bind
     *
     * @param view View
     * @return ActivityScanV2Binding
     */
    public static ActivityScanV2Binding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view View
     * @param component     component
     * @return ActivityScanV2Binding
     */
    @Deprecated
    public static ActivityScanV2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_scan_v2 layout, since the result is cast to
        // this type.
        return (ActivityScanV2Binding) ViewDataBinding.bind(component, view, R.layout.activity_scan_v2);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @return ActivityScanV2Binding
     */
    @NonNull
    public static ActivityScanV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
