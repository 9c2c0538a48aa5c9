/*
 * Abstract binding for the login_charge_one_group_activity layout; its single exposed view is the
 * ConstraintLayout root, and it has no bindable variables. The static methods inflate that layout
 * or bind an existing view through ViewDataBinding. They use DataBindingUtil's default component
 * unless a deprecated overload is given one.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;

public abstract class LoginChargeOneGroupBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The subclass in this package passes its root view here, so rootLayout and getRoot() refer to
     * the same ConstraintLayout.
     */
    public LoginChargeOneGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static LoginChargeOneGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginChargeOneGroupBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated ConstraintLayout is returned unattached for the caller to
        // place.
        return ViewDataBinding.<LoginChargeOneGroupBinding>inflateInternal(inflater, R.layout.login_charge_one_group_activity, null, false, component);
    }

    @NonNull
    public static LoginChargeOneGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginChargeOneGroupBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root before returning; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<LoginChargeOneGroupBinding>inflateInternal(inflater, R.layout.login_charge_one_group_activity, root, attachToRoot, component);
    }

    public static LoginChargeOneGroupBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginChargeOneGroupBinding bindInternal(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from login_charge_one_group_activity.
        return (LoginChargeOneGroupBinding)bind(component, view, R.layout.login_charge_one_group_activity);
    }
}
