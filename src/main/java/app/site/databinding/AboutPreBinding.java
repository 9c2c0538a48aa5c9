/*
 * Abstract data-binding class for the site_hm_activity_about_pre layout, holding one HwTextView as
 * aboutText. Each static bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with that layout id and casts the result. The overloads without a component
 * argument pass DataBindingUtil's default component, and the deprecated ones take the component
 * explicitly. Because the class is abstract, instances come from a subclass that calls the public
 * constructor with the located text view.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class AboutPreBinding extends ViewDataBinding {
    @Deprecated
    public static AboutPreBinding bind(@NonNull View root, @Nullable Object component) {
        // Wraps a view that has already been inflated, so the cast only holds when root came from
        // this same layout.
        return (AboutPreBinding) bind(component, root, R.layout.site_hm_activity_about_pre);
    }

    public static AboutPreBinding bind(@NonNull View root) {
        // Delegates to the deprecated overload, so the two bind paths share one code path.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned binding's root is detached
        // and the caller must add it to a hierarchy.
        return (AboutPreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_about_pre, null,
                false, component);
    }

    @NonNull
    public static AboutPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AboutPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                   @Nullable Object component) {
        // With a non-null root and attachToRoot false, the parent only supplies layout params,
        // which is the usual LayoutInflater behaviour.
        return (AboutPreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_activity_about_pre, root,
                attachToRoot, component);
    }

    @NonNull
    public static AboutPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes how many observable fields the
     * subclass may register.
     */
    public AboutPreBinding(Object component, View root, int localFieldCount, @NonNull HwTextView aboutText) {
        super(component, root, localFieldCount);
        this.aboutText = aboutText;
    }

    @NonNull
    public final HwTextView aboutText;
}
