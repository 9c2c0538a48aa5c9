package app.scan.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.scan.R;

/**
 * Binding for the {@code activity_scan} layout.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {

    /**
     * bottomView
     */
    @NonNull
    public final View bottomView;

    /**
     * FrameLayout
     */
    @NonNull
    public final FrameLayout container;

    /**
     * 切换闪光灯
     */
    @NonNull
    public final ImageView ivFlash;

    /**
     * ImageView
     */
    @NonNull
    public final ImageView ivFrame;

    /**
     * 返回
     */
    @NonNull
    public final TextView textBack;

    /**
     * ActivityScanBinding
     *
     * @param _bindingComponent bindingComponent
     * @param _root root
     * @param _localFieldCount localFieldCount
     * @param bottomViewParam   bottomViewParam
     * @param containerParam    containerParam
     * @param ivFlashParam      ivFlashParam
     * @param ivFrameParam      ivFrameParam
     * @param textBackParam     textBackParam
     */
    public ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomViewParam, FrameLayout containerParam, ImageView ivFlashParam, ImageView ivFrameParam, TextView textBackParam) {
        // The first three arguments go straight to ViewDataBinding. The view arguments are stored
        // as given and are expected to be the matching views of the activity_scan layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomViewParam;
        this.container = containerParam;
        this.ivFlash = ivFlashParam;
        this.ivFrame = ivFrameParam;
        this.textBack = textBackParam;
    }

    /**
     * inflate
     *
     * @param inflater  inflater
     * @param component bindingComponent
     * @return ActivityScanBinding
     */
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (ActivityScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, null, false, component);
    }

    /**
     * bind
     *
     * @param view View
     * @return ActivityScanBinding
     */
    public static ActivityScanBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view      View
     * @param component bindingComponent
     * @return ActivityScanBinding
     */
    @Deprecated
    public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_scan layout, since the result is cast to this
        // type.
        return (ActivityScanBinding) ViewDataBinding.bind(component, view, R.layout.activity_scan);
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @return ActivityScanBinding
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater
     * @param root     root
     * @param bool     bool
     * @return ActivityScanBinding
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean bool) {
        // bool is the attach-to-root flag and is passed through unchanged. With a null root,
        // nothing is attached.
        return inflate(inflater, root, bool, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater  inflater
     * @param root      root
     * @param bool      bool
     * @param component bindingComponent
     * @return ActivityScanBinding
     */
    @NonNull
    @Deprecated
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean bool, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument variant, and each uses
        // R.layout.activity_scan, so that layout and this class must stay in step.
        return (ActivityScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_scan, root, bool, component);
    }
}
