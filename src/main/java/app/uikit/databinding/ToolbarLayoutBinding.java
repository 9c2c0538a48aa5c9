/*
 * Declares the view fields and entry points for the shared toolbar layout binding_toolbar_layout.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts. Those counterparts call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout and cast the result. The constructor stores the eleven
 * view references once. The bindable model is read through getModel, and setModel is left to a
 * subclass.
 */
package app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * 公共toolbar item
 *
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    /**
     * Holds the toolbar model; setModel is abstract here, so how a new model reaches the views
     * depends on the implementing subclass.
     */
    @Bindable
    public ToolbarViewModel model;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatTextView titleTv;

    @NonNull
    public final AppCompatImageButton moreButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView actionTv;

    @NonNull
    public final MarqueeText marqueeTitle;

    /**
     * localFieldCount goes straight to ViewDataBinding; each view argument is stored exactly as
     * passed.
     */
    public ToolbarLayoutBinding(Object component, View root, int localFieldCount, Toolbar toolbar,
        AppCompatImageButton backButton, AppCompatTextView titleTv, AppCompatImageButton moreButton, View divider,
        ConstraintLayout rootLayout, FrameLayout contentContainer, TextView subtitleTv, TextView statusTv,
        TextView actionTv, MarqueeText marqueeTitle) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.titleTv = titleTv;
        this.moreButton = moreButton;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.subtitleTv = subtitleTv;
        this.statusTv = statusTv;
        this.actionTv = actionTv;
        this.marqueeTitle = marqueeTitle;
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToParent) {
        // attachToParent decides whether the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates binding_toolbar_layout and returns the binding for it, which is
        // cast to this type.
        return (ToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.binding_toolbar_layout, root,
            attachToParent, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ToolbarLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.binding_toolbar_layout, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarLayoutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The layout id is passed so the binding returned matches binding_toolbar_layout before
        // the cast.
        return (ToolbarLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.binding_toolbar_layout);
    }

    @Nullable
    public ToolbarViewModel getModel() {
        // Returns whatever was last stored in the field, possibly null.
        return model;
    }

    public abstract void setModel(@Nullable ToolbarViewModel model);
}
