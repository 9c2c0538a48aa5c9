/*
 * Typed binding for the actvity_login_two_factory layout: it exposes the screen's root, title,
 * code entry field, send-code text and login button, plus the binding of an included app icon and
 * name layout. It also holds two bindable values, a tip string and an AppInfo. The static inflate
 * and bind overloads end in inflateInternal or the base bind with that layout id, and the shorter
 * ones pass DataBindingUtil's default component. Both setters are abstract, and the getters only
 * return the stored fields.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

public abstract class TwoFactorBinding extends ViewDataBinding {
    @NonNull
    public final AppIconNameLayoutBinding appIconNameLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final EditText verifyCode;
    @NonNull
    public final TextView sendCode;

    @Bindable
    public String mTipText;
    @Bindable
    public AppInfo mAppInfo;

    /**
     * Receives the included layout's binding, created together with the views.
     */
    public TwoFactorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppIconNameLayoutBinding appIconNameLayout, ConstraintLayout rootLayout, Button loginButton, TextView title, EditText verifyCode, TextView sendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIconNameLayout = appIconNameLayout;
        this.rootLayout = rootLayout;
        this.loginButton = loginButton;
        this.title = title;
        this.verifyCode = verifyCode;
        this.sendCode = sendCode;
    }

    @NonNull public static TwoFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull public static TwoFactorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached result, because the parent is null and attachToRoot is false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TwoFactorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TwoFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TwoFactorBinding>inflateInternal(inflater, R.layout.actvity_login_two_factory, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TwoFactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TwoFactorBinding>inflateInternal(inflater, R.layout.actvity_login_two_factory, null, false, component);
    }

    @Deprecated
    public static TwoFactorBinding bind(@NonNull View view, @Nullable Object component) {
        return (TwoFactorBinding)bind(component, view, R.layout.actvity_login_two_factory);
    }

    /**
     * Implementations must store the value in mTipText for getTipText to return it.
     */
    public abstract void setTipText(@Nullable String tipText);

    @Nullable
    public String getTipText() {
        return mTipText;
    }

    /**
     * The same contract applies to mAppInfo and getAppInfo.
     */
    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }
}
