/*
 * Gives typed access to three views of the uikit_nonet_view layout: a root ConstraintLayout, an
 * icon ImageView and an action button, each stored once in a final field. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and bind wraps an existing view.
 * The short forms pass DataBindingUtil's default component. No bindable variables are declared.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public abstract class NonetViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final HwButton actionButton;

    /**
     * _localFieldCount is forwarded to ViewDataBinding; the three views are stored as given, with
     * no null checks.
     */
    public NonetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView icon, HwButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.actionButton = actionButton;
    }

    @NonNull
    public static NonetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component so root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NonetViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so no parent layout params are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NonetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id ties this class to its XML; inflateInternal's generic return supplies the
        // cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_nonet_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NonetViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.uikit_nonet_view, null, false, component);
    }

    public static NonetViewBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NonetViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from uikit_nonet_view.
        return (NonetViewBinding)bind(component, view, R.layout.uikit_nonet_view);
    }
}
