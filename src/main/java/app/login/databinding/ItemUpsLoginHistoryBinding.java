/*
 * Abstract data-binding base for the item_ups_login_history layout. It holds the layout's divider,
 * guideline, icon and text views as final fields, plus the bindable loginHistory variable. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id. Changes to loginHistory are meant to go through the abstract setLoginHistory,
 * which a subclass implements to mark the binding dirty and schedule a rebind.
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

public abstract class ItemUpsLoginHistoryBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView appIconView;
    @NonNull
    public final TextView ipText;
    @NonNull
    public final TextView loginTimeLabel;
    @NonNull
    public final TextView ipLabel;
    @NonNull
    public final TextView appNameText;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final TextView connectNameText;
    @Bindable
    public LoginHistoryBean loginHistory;

    /**
     * A subclass supplies the views in this parameter order, picking each out of its bindings
     * array by index. Each view is stored exactly as given.
     */
    public ItemUpsLoginHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                                         Guideline guideLine, ImageView appIconView, TextView ipText, TextView loginTimeLabel, TextView ipLabel,
                                         TextView appNameText, TextView userNameText, TextView connectNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.guideLine = guideLine;
        this.appIconView = appIconView;
        this.ipText = ipText;
        this.loginTimeLabel = loginTimeLabel;
        this.ipLabel = ipLabel;
        this.appNameText = appNameText;
        this.userNameText = userNameText;
        this.connectNameText = connectNameText;
    }

    @NonNull
    public static ItemUpsLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and lets the four-argument overload do the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpsLoginHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUpsLoginHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ups_login_history, root, attachToRoot,
                component);
    }

    @NonNull
    @Deprecated
    public static ItemUpsLoginHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the item root comes back detached, so a list adapter
        // or container has to attach it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_ups_login_history, null, false, component);
    }

    public static ItemUpsLoginHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUpsLoginHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return ViewDataBinding.bind(component, view, R.layout.item_ups_login_history);
    }

    /**
     * Returns the last bean stored, which is null until one has been set.
     */
    @Nullable
    public LoginHistoryBean getLoginHistory() {
        return loginHistory;
    }

    /**
     * An implementation stores the bean, marks it dirty and requests a rebind. The views change
     * later, in executeBindings, not inside this call.
     */
    public abstract void setLoginHistory(@Nullable LoginHistoryBean loginHistory);
}
