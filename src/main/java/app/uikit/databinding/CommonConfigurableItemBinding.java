/*
 * Declares the typed view references for the common_configurable_item_view layout and the static
 * entry points that produce them. Every inflate and bind overload ends in a call on
 * ViewDataBinding that resolves the concrete binding for that one layout id. The overloads without
 * a component argument fill it in from DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. The constructor receives views that were already found and stores each in a
 * final field, so callers read them directly once the layout is inflated.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonConfigurableLayout;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * CommonConfigurableItemBinding.
 */
public abstract class CommonConfigurableItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final CommonConfigurableLayout configurableLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final LinearLayout indicatorLayout;

    @NonNull
    public final MarqueeText titleText;

    @NonNull
    public final MarqueeText subtitleText;

    @NonNull
    public final MarqueeText valueText;

    /**
     * Subclasses pass in the views they located, and _localFieldCount goes straight to
     * ViewDataBinding, where it sets how many observable slots this binding can register.
     */
    public CommonConfigurableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, CommonConfigurableLayout configurableLayout, ConstraintLayout rootLayout,
            ImageView ivAction, LinearLayout indicatorLayout, MarqueeText titleText, MarqueeText subtitleText,
            MarqueeText valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.configurableLayout = configurableLayout;
        this.rootLayout = rootLayout;
        this.ivAction = ivAction;
        this.indicatorLayout = indicatorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static CommonConfigurableItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate.
     *
     * @param layoutInflater layoutInflater
     * @param parent parent
     * @param attachToParent attachToParent
     * @param bindingComponent bindingComponent
     * @return CommonConfigurableItemBinding
     */
    @Deprecated
    @NonNull
    public static CommonConfigurableItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // attachToParent only matters when parent is non-null; with a null parent the inflated
        // root is returned unattached.
        return ViewDataBinding.<CommonConfigurableItemBinding>inflateInternal(layoutInflater, R.layout.common_configurable_item_view, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static CommonConfigurableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same default-component shortcut as the three-argument overload, for the case
        // with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate.
     *
     * @param inflater inflater
     * @param bindingComponent bindingComponent
     * @return CommonConfigurableItemBinding
     */
    @Deprecated
    @NonNull
    public static CommonConfigurableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached, so layout parameters declared
        // on its root are not resolved against a parent, and the caller adds the returned root
        // itself.
        return ViewDataBinding.<CommonConfigurableItemBinding>inflateInternal(inflater, R.layout.common_configurable_item_view, null, false, bindingComponent);
    }

    public static CommonConfigurableItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind.
     *
     * @param view view
     * @param bindingComponent bindingComponent
     * @return CommonConfigurableItemBinding
     */
    @Deprecated
    public static CommonConfigurableItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view of this layout that is already inflated instead of inflating a new one, and
        // the cast assumes the layout id maps to a CommonConfigurableItemBinding subclass.
        return (CommonConfigurableItemBinding)bind(bindingComponent, view, R.layout.common_configurable_item_view);
    }
}
