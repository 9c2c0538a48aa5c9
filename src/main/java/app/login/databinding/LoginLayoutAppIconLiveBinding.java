package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

/**
 * Abstract binding for login_layout_app_icon_live_c, with two views and one variable. mAppInfo is
 * public, and assigning it directly skips setAppInfo.
 */
public abstract class LoginLayoutAppIconLiveBinding extends ViewDataBinding {
    /**
     * The appIcon
     */
    @NonNull
    public final ImageView appIcon;
    /**
     * The iconContainer
     */
    @NonNull
    public final LinearLayout iconContainer;
    /**
     * appInfo
     */
    @Bindable
    public AppInfo mAppInfo;

    /**
     * Constructor
     *
     * @param bindingComponent bindingComponent {@link Object}
     * @param root root {@link android.view.View}
     * @param localFieldCount localFieldCount {@link Integer}
     * @param appIcon appIcon {@link ImageView}
     * @param iconContainer iconContainer {@link LinearLayout}
     */
    public LoginLayoutAppIconLiveBinding(Object bindingComponent, View root, int localFieldCount, ImageView appIcon,
        LinearLayout iconContainer) {
        // localFieldCount is forwarded to ViewDataBinding and sets how many observable fields can
        // be listened to.
        super(bindingComponent, root, localFieldCount);
        // Both views are stored as passed. No null check is made, so the caller must supply them
        // from the inflated layout.
        this.appIcon = appIcon;
        this.iconContainer = iconContainer;
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @param component component {@link DataBindingComponent}
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static LoginLayoutAppIconLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is null, the layout's root params are not applied. When attachToRoot is true,
        // the view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_layout_app_icon_live_c, root, attachToRoot,
            component);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param component component {@link DataBindingComponent}
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     * @deprecated
     */
    @NonNull
    @Deprecated
    public static LoginLayoutAppIconLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and does not attach. The caller adds the returned root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.login_layout_app_icon_live_c, null, false, component);
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     */
    public static LoginLayoutAppIconLiveBinding bind(@NonNull View view) {
        // Delegates with the default component, null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view {@link View}
     * @param component component {@link DataBindingComponent}
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     * @deprecated
     */
    @Deprecated
    public static LoginLayoutAppIconLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from login_layout_app_icon_live_c.
        return (LoginLayoutAppIconLiveBinding) ViewDataBinding.bind(component, view,
            R.layout.login_layout_app_icon_live_c);
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     */
    @NonNull
    public static LoginLayoutAppIconLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param inflater inflater {@link LayoutInflater}
     * @param root root {@link ViewGroup}
     * @param attachToRoot attachToRoot
     * @return LoginLayoutAppIconLiveBinding {@link LoginLayoutAppIconLiveBinding}
     */
    @NonNull
    public static LoginLayoutAppIconLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * getAppInfo
     *
     * @return appInfo {@link AppInfo}
     */
    @Nullable
    public AppInfo getAppInfo() {
        // Returns the stored value, which is null until setAppInfo runs.
        return mAppInfo;
    }

    /**
     * setAppInfo
     *
     * @param appInfo appInfo {@link AppInfo}
     */
    public abstract void setAppInfo(@Nullable AppInfo appInfo);
}
