/*
 * Declares the views of the account login form, its two variables (login data and a view model)
 * and the static inflate and bind entry points for the login_fragment_account_login layout.
 * Overloads without a component argument fill in DataBindingUtil's default component and pass
 * through to the deprecated versions. Those versions call the parent's inflateInternal or bind.
 * The constructor only stores the views; the subclass's setters decide what a change to mLoginData
 * or mViewModel sets off, and the getters return the fields unchanged.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.bean.LoginDataBindingBean;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.CopyableEditText;

import app.login.adapters.LoginViewModel;

public abstract class FragmentAccountLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnForgetPsw;

    @NonNull
    public final Button btnFirst;

    @NonNull
    public final Button btnSecond;

    @NonNull
    public final TextView btnVerifyCodeLogin;

    @NonNull
    public final TextView ivLanguageChange;

    @NonNull
    public final ImageView ivSecretCodeState;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextView loginTitle;

    /**
     * The user name input is a plain EditText, while the secret input below uses the app's
     * CopyableEditText type.
     */
    @NonNull
    public final EditText userNameInput;

    /**
     * The account row, the secret row and the two line views are typed as plain View, so callers
     * get only the generic View methods on them.
     */
    @NonNull
    public final View userAccountLayout;

    @NonNull
    public final View userPsdLayout;

    @NonNull
    public final CopyableEditText secretCodeInput;

    @NonNull
    public final View vLineOne;

    @NonNull
    public final View vLineTwo;

    /**
     * Holds the data object that the form's inputs reflect; null is allowed, and the subclass
     * decides what a null value shows.
     */
    @Bindable
    public LoginDataBindingBean mLoginData;

    /**
     * Holds the view model reference; whether it affects any view is left to the subclass's
     * setter.
     */
    @Bindable
    public LoginViewModel mViewModel;

    /**
     * Takes fourteen views that must arrive in this order; a subclass casts its lookup array to
     * match.
     */
    public FragmentAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnForgetPsw, Button btnFirst, Button btnSecond, TextView btnVerifyCodeLogin, TextView ivLanguageChange, ImageView ivSecretCodeState, Button btnLogin, TextView loginTitle, EditText userNameInput, View userAccountLayout, View userPsdLayout, CopyableEditText secretCodeInput, View vLineOne, View vLineTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgetPsw = btnForgetPsw;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnVerifyCodeLogin = btnVerifyCodeLogin;
        this.ivLanguageChange = ivLanguageChange;
        this.ivSecretCodeState = ivSecretCodeState;
        this.btnLogin = btnLogin;
        this.loginTitle = loginTitle;
        this.userNameInput = userNameInput;
        this.userAccountLayout = userAccountLayout;
        this.userPsdLayout = userPsdLayout;
        this.secretCodeInput = secretCodeInput;
        this.vLineOne = vLineOne;
        this.vLineTwo = vLineTwo;
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Chains to the four-argument version with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the login form layout under the caller's root, attached or not as requested.
        return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.login_fragment_account_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the hierarchy comes back detached.
        return ViewDataBinding.<FragmentAccountLoginBinding>inflateInternal(inflater, R.layout.login_fragment_account_login, null, false, component);
    }

    public static FragmentAccountLoginBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The parent's bind takes the component first and the layout id last.
        return bind(component, view, R.layout.login_fragment_account_login);
    }

    @NonNull
    public static FragmentAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument inflate with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LoginDataBindingBean getLoginData() {
        return mLoginData;
    }

    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Both setters are abstract, so dirty marking and rebinding for each variable live in the
     * subclass.
     */
    public abstract void setLoginData(@Nullable LoginDataBindingBean loginData);

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
