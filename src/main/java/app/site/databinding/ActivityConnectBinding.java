/*
 * Holds typed references to eleven views of the site_hm_activity_connect layout: three buttons,
 * two list cells, two cards, a title bar, two text views and a content container. The class is
 * abstract. Its static inflate and bind methods ask the data binding library for the binding of
 * that layout, and the concrete instance the library returns fills these fields through the
 * constructor. The shorter overloads only add DataBindingUtil's default component and forward to
 * the deprecated ones, which name the layout resource.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;
import com.velrotia.jalrevia.button.DPButton;
import com.velrotia.jalrevia.cardview.DPCardBaseCell;
import com.velrotia.jalrevia.list.DPGeneralListCell;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

/**
 * Binding for the site_hm_activity_connect layout.
 */
public abstract class ActivityConnectBinding extends ViewDataBinding {
    @NonNull
    public final DPButton firstButton;

    @NonNull
    public final DPButton secondButton;

    @NonNull
    public final DPButton thirdButton;

    @NonNull
    public final DPGeneralListCell firstCell;

    @NonNull
    public final DPGeneralListCell secondCell;

    @NonNull
    public final DPCardBaseCell firstCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DPCardBaseCell secondCard;

    @NonNull
    public final DPTitleBar titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * The concrete binding calls this after it has mapped the layout's views. The superclass takes
     * the component, the root and the count of observed fields, and each view is stored once in a
     * final field that is never reassigned.
     */
    public ActivityConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DPButton firstButton, DPButton secondButton, DPButton thirdButton,
            DPGeneralListCell firstCell, DPGeneralListCell secondCell,
            DPCardBaseCell firstCard, ConstraintLayout contentLayout, DPCardBaseCell secondCard,
            DPTitleBar titleBar, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.firstCard = firstCard;
        this.contentLayout = contentLayout;
        this.secondCard = secondCard;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * If a root is passed with attachToRoot false, the inflater still uses that parent to build
     * layout parameters for the new view. The default component comes from DataBindingUtil.
     */
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to a view tree that already exists instead of inflating a new one. The view must have
     * been inflated from site_hm_activity_connect.
     */
    public static ActivityConnectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id is fixed only in these deprecated overloads, so every shorter overload above
     * depends on them.
     */
    @Deprecated
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.site_hm_activity_connect, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityConnectBinding>inflateInternal(inflater, R.layout.site_hm_activity_connect, null, false, component);
    }

    /**
     * The library's bind returns a ViewDataBinding, and this casts it to this class.
     */
    @Deprecated
    public static ActivityConnectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityConnectBinding)bind(component, view, R.layout.site_hm_activity_connect);
    }
}
