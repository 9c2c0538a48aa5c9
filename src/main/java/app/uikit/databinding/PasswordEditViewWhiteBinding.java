/*
 * Exposes three views of one layout: an HwEditText named editText, a DpErrorTipTextLayout and an
 * ImageView named toggleIcon. There are no bindable variables, so callers drive the input, the
 * error display and the icon directly through these fields. All static factories reach
 * inflateInternal or the base bind with the same layout resource, and fall back to
 * DataBindingUtil's default component when none is passed.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.widgets.errortips.DpErrorTipTextLayout;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;

public abstract class PasswordEditViewWhiteBinding extends ViewDataBinding {
    @NonNull
    public final HwEditText editText;

    @NonNull
    public final DpErrorTipTextLayout errorTipLayout;

    @NonNull
    public final ImageView toggleIcon;

    /**
     * Stores the three views in parameter order, which a subclass must follow.
     */
    public PasswordEditViewWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HwEditText editText, DpErrorTipTextLayout errorTipLayout, ImageView toggleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.errorTipLayout = errorTipLayout;
        this.toggleIcon = toggleIcon;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller adds the root to a
     * hierarchy.
     */
    @NonNull
    @Deprecated
    public static PasswordEditViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.uikit_widget_password_edit_view_white, null, false,
                component);
    }

    /**
     * Finds the binding for a view already inflated from this layout, using the default component.
     */
    public static PasswordEditViewWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordEditViewWhiteBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base result to this type. This only succeeds for a binding of this class.
        return (PasswordEditViewWhiteBinding) bind(component, view, R.layout.uikit_widget_password_edit_view_white);
    }

    /**
     * Delegates to the deprecated two-argument overload, so the result is detached.
     */
    @NonNull
    public static PasswordEditViewWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Pass a parent with attachToRoot false to get its layout parameters without adding the view
     * yet.
     */
    @NonNull
    public static PasswordEditViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordEditViewWhiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root immediately.
        return inflateInternal(inflater, R.layout.uikit_widget_password_edit_view_white, root, attachToRoot,
                component);
    }
}
