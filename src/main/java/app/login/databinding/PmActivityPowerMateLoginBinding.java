/*
 * Declares typed references to the sixteen views of the pm_activity_power_mate_login layout. They
 * include fields named for the account, password and verify-code inputs, their container
 * LinearLayouts, five image views, a login Button and three TextViews for the title, register and
 * forget-password entries. The password field is a CopyableEditText rather than a plain EditText.
 * Static factories inflate or bind that layout, defaulting the component through DataBindingUtil
 * and delegating to ViewDataBinding. The concrete PowerMateLoginBindingImpl finds the views and
 * passes them positionally to the constructor.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.login.R;
import com.velrotia.app.uikit.views.CopyableEditText;

public abstract class PmActivityPowerMateLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAccountRegister;

    @NonNull
    public final TextView btnForgetPassword;

    @NonNull
    public final LinearLayout inputView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivPwdState;

    @NonNull
    public final ImageView ivUserClear;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final LinearLayout passwordLayout;

    @NonNull
    public final EditText userAccount;

    @NonNull
    public final LinearLayout userAccountLayout;

    /**
     * The only field of type CopyableEditText; the concrete binding passes it to
     * AppBindingAdapter.bindNoCopy.
     */
    @NonNull
    public final CopyableEditText passwordInput;

    @NonNull
    public final EditText verifyCode;

    @NonNull
    public final ImageView verifyCodeImg;

    @NonNull
    public final LinearLayout viewVerifyCode;

    /**
     * Parameter order must match what subclasses pass. Many arguments share a type, with five
     * ImageViews, four LinearLayouts, three TextViews and two EditTexts, so a reordering still
     * compiles and binds the wrong view to a field.
     */
    public PmActivityPowerMateLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAccountRegister, TextView btnForgetPassword, LinearLayout inputView, ImageView ivBack, ImageView ivMore, ImageView ivPwdState, ImageView ivUserClear, Button btnLogin, TextView tvLoginTitle, LinearLayout passwordLayout, EditText userAccount, LinearLayout userAccountLayout, CopyableEditText passwordInput, EditText verifyCode, ImageView verifyCodeImg, LinearLayout viewVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccountRegister = btnAccountRegister;
        this.btnForgetPassword = btnForgetPassword;
        this.inputView = inputView;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivPwdState = ivPwdState;
        this.ivUserClear = ivUserClear;
        this.btnLogin = btnLogin;
        this.tvLoginTitle = tvLoginTitle;
        this.passwordLayout = passwordLayout;
        this.userAccount = userAccount;
        this.userAccountLayout = userAccountLayout;
        this.passwordInput = passwordInput;
        this.verifyCode = verifyCode;
        this.verifyCodeImg = verifyCodeImg;
        this.viewVerifyCode = viewVerifyCode;
    }

    @NonNull
    @Deprecated
    public static PmActivityPowerMateLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached; the caller typically hands binding.getRoot() to setContentView or
        // adds it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pm_activity_power_mate_login, (ViewGroup)null, false, component);
    }

    public static PmActivityPowerMateLoginBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PmActivityPowerMateLoginBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view tree that is already inflated; the cast relies on that tree having come
        // from pm_activity_power_mate_login.
        return (PmActivityPowerMateLoginBinding)ViewDataBinding.bind(component, view, R.layout.pm_activity_power_mate_login);
    }

    @NonNull
    public static PmActivityPowerMateLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PmActivityPowerMateLoginBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PmActivityPowerMateLoginBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to parent; with a null parent
        // it is returned detached either way.
        return (PmActivityPowerMateLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pm_activity_power_mate_login, parent, attachToParent, component);
    }
}
