/*
 * Typed access to one row of the item_select_app layout, made of an app icon ImageView, an app
 * name text view and a bindable AppInfo. Callers inflate or bind through the static factories,
 * which default the component via DataBindingUtil and delegate to ViewDataBinding with
 * R.layout.item_select_app. Callers then pass the row's AppInfo to setAppInfo, which each concrete
 * subclass implements to reach the views.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;

public abstract class ItemSelectAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final AppCompatTextView appName;

    @Bindable
    public AppInfo appInfo;

    public ItemSelectAppBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appIcon, AppCompatTextView appName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @NonNull
    @Deprecated
    public static ItemSelectAppBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Passing a parent with attachToParent false gives the row that parent's layout params
        // without adding it to the parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_app, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ItemSelectAppBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_select_app, (ViewGroup)null, false, component);
    }

    public static ItemSelectAppBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectAppBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a row view that is already inflated; the cast relies on the view having come from
        // item_select_app.
        return (ItemSelectAppBinding)ViewDataBinding.bind(component, view, R.layout.item_select_app);
    }

    @NonNull
    public static ItemSelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSelectAppBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Concrete subclasses define how a new AppInfo, which may be null, reaches the icon and name
     * views.
     */
    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public AppInfo getAppInfo() {
        return this.appInfo;
    }
}
