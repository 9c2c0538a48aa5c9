/*
 * Typed data-binding handle for the app_icon_name_layout layout, exposing its root LinearLayout
 * and a bindable AppInfo. Its static factories either inflate that layout or attach to a view that
 * is already inflated. The shorter overloads fill in DataBindingUtil's default component and
 * delegate to the overloads that take one explicitly. The concrete subclass supplies setAppInfo
 * and the actual view updates.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

public abstract class AppIconNameLayoutBinding extends ViewDataBinding {
    /**
     * Current AppInfo. The subclass writes it in setAppInfo and reads it when rebinding, and
     * getAppInfo returns it as is, null included.
     */
    @Bindable
    public AppInfo mAppInfo;
    @NonNull
    public final LinearLayout container;

    public AppIconNameLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    /**
     * Goes through the component overload with root null and attachToRoot false, so the inflated
     * view comes back unattached.
     */
    @NonNull
    public static AppIconNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppIconNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppIconNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns its binding, adding it to
        // root only when attachToRoot is true.
        return ViewDataBinding.<AppIconNameLayoutBinding>inflateInternal(inflater, R.layout.app_icon_name_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AppIconNameLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppIconNameLayoutBinding>inflateInternal(inflater, R.layout.app_icon_name_layout, null, false, component);
    }

    /**
     * bind looks up the binding for an existing view by this layout id and casts it to this type.
     */
    public static AppIconNameLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppIconNameLayoutBinding bindView(@NonNull View view, @Nullable Object component) {
        return (AppIconNameLayoutBinding)bind(component, view, R.layout.app_icon_name_layout);
    }
}
