/*
 * Abstract binding for the login_layout_app_icon_name layout. It holds an icon ImageView, a
 * LinearLayout container and an AppCompatTextView name, plus one bindable AppInfo. setAppInfo is
 * left to a subclass, which records the change and updates the views, while getAppInfo just
 * returns the stored field. The static inflate and bind methods create or attach an instance
 * through ViewDataBinding for that layout.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

/**
 * 登录页面logo子布局
 *
 */
public abstract class LoginAppIconNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView appName;
    /**
     * Holds the AppInfo last given to setAppInfo and stays null before that.
     */
    @Bindable
    public AppInfo mAppInfo;

    /**
     * The parameters come icon, container, name, and a subclass must pass its mapped views in that
     * order.
     */
    public LoginAppIconNameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, LinearLayout container, AppCompatTextView appName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.container = container;
        this.appName = appName;
    }

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    @NonNull
    public static LoginAppIconNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginAppIconNameBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned root is detached and has no
        // parent-derived layout parameters.
        return ViewDataBinding.<LoginAppIconNameBinding>inflateInternal(inflater, R.layout.login_layout_app_icon_name, null, false, component);
    }

    @NonNull
    public static LoginAppIconNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginAppIconNameBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginAppIconNameBinding>inflateInternal(inflater, R.layout.login_layout_app_icon_name, root, attachToRoot,
                component);
    }

    public static LoginAppIconNameBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginAppIconNameBinding bindInternal(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from login_layout_app_icon_name.
        return (LoginAppIconNameBinding)bind(component, view, R.layout.login_layout_app_icon_name);
    }
}
