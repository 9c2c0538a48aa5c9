/*
 * Abstract binding for the item_login_history layout. It keeps references to eleven views (two
 * ImageViews, a Guideline and eight TextViews) together with one bindable LoginHistoryBean. The
 * setter is left to a subclass, and getLoginHistory simply returns the stored field. The static
 * inflate and bind methods create or attach an instance through ViewDataBinding using the
 * item_login_history resource. They use DataBindingUtil's default component unless a deprecated
 * overload is given one.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;

/**
 * 登录历史条目view
 *
 */
public abstract class LoginHistoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView statusIcon;

    /**
     * A Guideline only positions other views inside a ConstraintLayout and is not drawn, so it
     * carries no login data.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView logoIcon;

    @NonNull
    public final TextView loginTimeText;

    @NonNull
    public final TextView loginIpText;

    @NonNull
    public final TextView loginAddressText;

    @NonNull
    public final TextView loginResultText;

    @NonNull
    public final TextView loginTypeText;

    @NonNull
    public final TextView loginUserText;

    @NonNull
    public final TextView loginClientText;

    @NonNull
    public final TextView loginDeviceText;

    /**
     * Holds the bean for one history entry and is null until setLoginHistory has been called.
     */
    @Bindable
    public LoginHistoryBean mLoginHistory;

    /**
     * The eleven views arrive in a fixed order, status icon first and device text last. A subclass
     * must pass its mapped views in exactly that order for each field to get the right view.
     */
    public LoginHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView statusIcon, Guideline guideline, ImageView logoIcon, TextView loginTimeText, TextView loginIpText, TextView loginAddressText, TextView loginResultText, TextView loginTypeText, TextView loginUserText, TextView loginClientText, TextView loginDeviceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusIcon = statusIcon;
        this.guideline = guideline;
        this.logoIcon = logoIcon;
        this.loginTimeText = loginTimeText;
        this.loginIpText = loginIpText;
        this.loginAddressText = loginAddressText;
        this.loginResultText = loginResultText;
        this.loginTypeText = loginTypeText;
        this.loginUserText = loginUserText;
        this.loginClientText = loginClientText;
        this.loginDeviceText = loginDeviceText;
    }

    /**
     * getLoginHistory returns mLoginHistory, so an implementation has to assign that field for the
     * getter to reflect this call.
     */
    public abstract void setLoginHistory(@Nullable LoginHistoryBean loginHistory);

    @Nullable
    public LoginHistoryBean getLoginHistory() {
        return mLoginHistory;
    }

    @NonNull
    public static LoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the item view has no parent layout parameters until a container adds it.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginHistoryItemBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LoginHistoryItemBinding>inflateInternal(inflater, R.layout.item_login_history, null, false, component);
    }

    @NonNull
    public static LoginHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Passing the eventual parent with attachToRoot false gives the root that parent's layout
        // parameters without adding it; with true, the view is added to the parent at once.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginHistoryItemBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginHistoryItemBinding>inflateInternal(inflater, R.layout.item_login_history, root, attachToRoot,
                component);
    }

    public static LoginHistoryItemBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginHistoryItemBinding bindInternal(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_login_history; a view from another
        // layout would not yield this type.
        return (LoginHistoryItemBinding)bind(component, view, R.layout.item_login_history);
    }
}
