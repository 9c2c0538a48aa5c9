/*
 * Holds typed references to the eight views of the cfg_activity_user_login_config layout. These
 * are two containers, the user name and password edit fields with their InputLayout wrappers, a
 * login button and a title. bind wraps a view already inflated from that layout and inflate
 * creates one. Each shorter overload supplies the default binding component before delegating to a
 * longer one. No variables are declared, so nothing here reacts to data, and handling of the
 * fields or button is left to code that holds this binding.
 */
package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.InputLayout;

public abstract class UserLoginConfigActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CopyableEditText userNameEdit;
    @NonNull
    public final InputLayout userNameLayout;
    @NonNull
    public final CopyableEditText passwordEdit;
    @NonNull
    public final InputLayout passwordLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView titleView;

    /**
     * Each view is stored from the argument with the matching name. userNameEdit and passwordEdit
     * share a type, as do the two InputLayouts, so swapping those arguments still compiles but
     * wires the wrong views.
     */
    public UserLoginConfigActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout2, ConstraintLayout constraintLayout2, CopyableEditText userNameEdit2, InputLayout userNameLayout2, CopyableEditText passwordEdit2, InputLayout passwordLayout2, Button loginButton2, TextView titleView2) {
        super(_bindingComponent, _root, _localFieldCount);
        linearLayout = linearLayout2;
        constraintLayout = constraintLayout2;
        userNameEdit = userNameEdit2;
        userNameLayout = userNameLayout2;
        passwordEdit = passwordEdit2;
        passwordLayout = passwordLayout2;
        loginButton = loginButton2;
        titleView = titleView2;
    }

    public static UserLoginConfigActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserLoginConfigActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (UserLoginConfigActivityBinding) bind(component, view, R.layout.cfg_activity_user_login_config);
    }

    @NonNull
    public static UserLoginConfigActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserLoginConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserLoginConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UserLoginConfigActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_user_login_config, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserLoginConfigActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, leaving the caller to attach the root view.
        return (UserLoginConfigActivityBinding) inflateInternal(inflater, R.layout.cfg_activity_user_login_config, null, false, component);
    }
}
