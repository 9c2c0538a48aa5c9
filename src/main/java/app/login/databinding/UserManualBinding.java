/*
 * Typed binding for the login_activity_user_manual layout, exposing only its RecyclerView and
 * holding no bindable variables. Every inflate and bind overload ends in inflateInternal or the
 * base bind with that layout id. The overloads without a component argument pass DataBindingUtil's
 * default component, and the one-argument inflate returns a root with no parent.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

public abstract class UserManualBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView userManualRv;

    /**
     * The list view is handed in already located; this class only stores it.
     */
    public UserManualBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView userManualRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userManualRv = userManualRv;
    }

    @NonNull public static UserManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static UserManualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static UserManualBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a null root, attachToRoot has no effect and the view comes back unattached.
        return ViewDataBinding.<UserManualBinding>inflateInternal(inflater, R.layout.login_activity_user_manual, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<UserManualBinding>inflateInternal(inflater, R.layout.login_activity_user_manual, null, false, component);
    }

    @Deprecated
    public static UserManualBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general binding type.
        return (UserManualBinding)bind(component, view, R.layout.login_activity_user_manual);
    }
}
