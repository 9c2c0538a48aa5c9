/*
 * Binds the site_hm_content_dialog_buttons layout, exposing its root ConstraintLayout and a
 * positive and a negative DPButton as final fields, with no bindable variables. The static
 * factories either inflate that layout, with or without a parent, or bind an already inflated
 * view, and each reaches ViewDataBinding with the same layout id. Variants without a component
 * argument fill in DataBindingUtil's default component before delegating.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;

/**
 * LanleRioContentDialogButtonsBinding
 *
 */
public abstract class LanleRioContentDialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final DPButton positiveButton;

    @NonNull
    public final DPButton negativeButton;

    /**
     * Keeps the three views handed in as final references, so callers reach both buttons through
     * these fields.
     */
    public LanleRioContentDialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, DPButton positiveButton, DPButton negativeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Deprecated
    @NonNull
    public static LanleRioContentDialogButtonsBinding inflateNoGroup(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the caller decides where the button row is attached.
        return ViewDataBinding.<LanleRioContentDialogButtonsBinding>inflateInternal(inflater,
            R.layout.site_hm_content_dialog_buttons, null, false, component);
    }

    public static LanleRioContentDialogButtonsBinding bindView(@NonNull View view) {
        // Reuses a view already inflated from this layout, with the default component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LanleRioContentDialogButtonsBinding bindViewWithComponent(@NonNull View view,
        @Nullable Object component) {
        return bind(component, view, R.layout.site_hm_content_dialog_buttons);
    }

    @NonNull
    public static LanleRioContentDialogButtonsBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateNoGroup(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LanleRioContentDialogButtonsBinding inflateWithGroupDefault(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LanleRioContentDialogButtonsBinding inflateWithGroup(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root; attachToRoot true adds the view immediately, false only uses root
        // for layout params.
        return ViewDataBinding.<LanleRioContentDialogButtonsBinding>inflateInternal(inflater,
            R.layout.site_hm_content_dialog_buttons, root, attachToRoot, component);
    }
}
