/*
 * Declares the binding contract for login_fragment_verification_code_login. It exposes final
 * references to its title and label text views, phone, code and password inputs, the get-code and
 * login buttons, dividers, a TermUsePolicyView and two ConstraintLayout Groups. Two @Bindable
 * variables hold a LoginDataBindingBean and a LoginViewModel, and their setters are left to a
 * concrete subclass. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the overloads without a component use
 * DataBindingUtil's default. The getters only return the stored fields.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.adapters.LoginViewModel;
import com.velrotia.app.base.bean.LoginDataBindingBean;
import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.CopyableEditText;
import com.velrotia.app.uikit.views.TermUsePolicyView;

/**
 * DataBinding class for login_fragment_verification_code_login.xml
 */
public abstract class LoginFragmentVerificationCodeLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final TextView tvPhoneLabel;
    @NonNull
    public final TextView tvEmailLabel;
    @NonNull
    public final ImageView ivClearPhone;
    @NonNull
    public final ImageView ivShowPassword;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final TextView tvRegister;
    /**
     * A ConstraintLayout Group applies visibility to all the views it references together, so
     * hiding groupCode or groupPolicy affects every member at once.
     */
    @NonNull
    public final Group groupCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;
    @NonNull
    public final CopyableEditText etCode;
    @NonNull
    public final View viewDivider3;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TermUsePolicyView termPolicyView;
    @NonNull
    public final Group groupPolicy;

    /**
     * The fields keep an m prefix while their setters and getters drop it, so searches for these
     * properties should try both spellings.
     */
    @Bindable
    public LoginDataBindingBean mLoginData;
    @Bindable
    public LoginViewModel mVerificationViewModel;

    /**
     * Takes eighteen view references positionally, so a subclass must pass them in exactly this
     * order. _localFieldCount goes straight to ViewDataBinding.
     */
    public LoginFragmentVerificationCodeLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvTitle, TextView tvSubtitle, Button btnGetCode, TextView tvPhoneLabel, TextView tvEmailLabel,
        ImageView ivClearPhone, ImageView ivShowPassword, Button btnLogin, TextView tvRegister, Group groupCode,
        EditText etPhone, View viewDivider1, View viewDivider2, CopyableEditText etCode, View viewDivider3,
        EditText etPassword, TermUsePolicyView termPolicyView, Group groupPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnGetCode = btnGetCode;
        this.tvPhoneLabel = tvPhoneLabel;
        this.tvEmailLabel = tvEmailLabel;
        this.ivClearPhone = ivClearPhone;
        this.ivShowPassword = ivShowPassword;
        this.btnLogin = btnLogin;
        this.tvRegister = tvRegister;
        this.groupCode = groupCode;
        this.etPhone = etPhone;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
        this.etCode = etCode;
        this.viewDivider3 = viewDivider3;
        this.etPassword = etPassword;
        this.termPolicyView = termPolicyView;
        this.groupPolicy = groupPolicy;
    }

    /**
     * Declared abstract, so the concrete binding decides how a new value reaches the views.
     * getLoginData only returns the stored field.
     */
    public abstract void setLoginData(@Nullable LoginDataBindingBean loginData);

    @Nullable
    public LoginDataBindingBean getLoginData() {
        return mLoginData;
    }

    public abstract void setVerificationViewModel(@Nullable LoginViewModel verificationViewModel);

    @Nullable
    public LoginViewModel getVerificationViewModel() {
        return mVerificationViewModel;
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot boolean
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    @NonNull
    public static LoginFragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root supplies layout parameters, and
        // attachToRoot true also adds the view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param root ViewGroup
     * @param attachToRoot boolean
     * @param component DataBindingComponent
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    @Deprecated
    @NonNull
    public static LoginFragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and the component-only one are the two places that name
        // R.layout.login_fragment_verification_code_login for inflation.
        return (LoginFragmentVerificationCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_verification_code_login, root, attachToRoot, component);
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @param component DataBindingComponent
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    @Deprecated
    @NonNull
    public static LoginFragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (LoginFragmentVerificationCodeLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_fragment_verification_code_login, null, false, component);
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    public static LoginFragmentVerificationCodeLoginBinding bind(@NonNull View view) {
        // Binds to an existing view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @param component DataBindingComponent
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    @Deprecated
    public static LoginFragmentVerificationCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (LoginFragmentVerificationCodeLoginBinding) bind(component, view, R.layout.login_fragment_verification_code_login);
    }

    /**
     * 解析视图
     *
     * @param inflater LayoutInflater
     * @return LoginFragmentVerificationCodeLoginBinding
     */
    @NonNull
    public static LoginFragmentVerificationCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Declared last but behaves like the other single-argument factories: default component,
        // null parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
