/*
 * Typed data-binding handle for the vertical icon-and-name layout, exposing the root LinearLayout,
 * the icon ImageView, the name TextView and a bindable AppInfo. Its static factories either
 * inflate login_app_icon_name_vertical_layout or attach to a view that is already inflated. The
 * shorter overloads fill in DataBindingUtil's default component and delegate to the overloads that
 * take one explicitly. The concrete subclass supplies setAppInfo and decides what goes into icon
 * and name.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

public abstract class AppIconNameVerticalBinding extends ViewDataBinding {
    /**
     * Current AppInfo. The subclass writes it in setAppInfo and reads it on each rebind, and
     * getAppInfo returns it unchanged, null included.
     */
    @Bindable
    public AppInfo mAppInfo;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    public AppIconNameVerticalBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, ImageView icon, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.name = name;
    }

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    /**
     * Delegates with root null and attachToRoot false, so the caller gets a view that is not yet
     * added to any parent.
     */
    @NonNull
    public static AppIconNameVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppIconNameVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconNameVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, adding it to
        // root only when attachToRoot is true.
        return ViewDataBinding.<AppIconNameVerticalBinding>inflateInternal(inflater, R.layout.login_app_icon_name_vertical_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppIconNameVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppIconNameVerticalBinding>inflateInternal(inflater, R.layout.login_app_icon_name_vertical_layout, null, false, component);
    }

    /**
     * bind looks up the binding for an existing view by this layout id and casts it to this type.
     */
    public static AppIconNameVerticalBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppIconNameVerticalBinding bindView(@NonNull View view, @Nullable Object component) {
        return (AppIconNameVerticalBinding)bind(component, view, R.layout.login_app_icon_name_vertical_layout);
    }
}
