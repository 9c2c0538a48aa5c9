/*
 * Abstract data-binding class for the item_app_description layout. It keeps final references to
 * six views, which a subclass constructor hands in, and three bindable variables: a HelpActivity,
 * an AppInfo and a remark string. The abstract setters are where a subclass records a change and
 * schedules a rebind, and the getters only read the stored fields. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding with that layout resource, using
 * the default component from DataBindingUtil.
 */
package app.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.activity.HelpActivity;

public abstract class AppDescriptionBinding extends ViewDataBinding {

    @NonNull
    public final View backView;
    @NonNull
    public final ImageView appIcon;
    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appDesc;

    @NonNull
    public final TextView helpButton;

    /**
     * Holds the activity last passed to setHelpActivity; getHelpActivity returns it unchanged, and
     * it is null until set.
     */
    @Bindable
    public HelpActivity mHelpActivity;

    @Bindable
    public AppInfo mAppInfo;

    @Bindable
    public String mRemark;

    /**
     * Assigns the view references in the order received, so the subclass constructor decides which
     * mapped view goes into each slot. _localFieldCount tells the base how many observable fields
     * it may track.
     */
    public AppDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View backView, ImageView appIcon, TextView remarkText, TextView appName, TextView appDesc, TextView helpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backView = backView;
        this.appIcon = appIcon;
        this.remarkText = remarkText;
        this.appName = appName;
        this.appDesc = appDesc;
        this.helpButton = helpButton;
    }

    public abstract void setHelpActivity(@Nullable HelpActivity helpActivity);

    public abstract void setAppInfo(@Nullable AppInfo appInfo);

    @Nullable
    public HelpActivity getHelpActivity() {
        return mHelpActivity;
    }

    @Nullable
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public abstract void setRemark(@Nullable String remark);

    @Nullable
    public String getRemark() {
        return mRemark;
    }

    @NonNull
    public static AppDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppDescriptionBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppDescriptionBinding>inflateInternal(inflater, R.layout.item_app_description, null, false, component);
    }

    @NonNull
    public static AppDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppDescriptionBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters for
        // the inflated view; with true, the view is also added to root.
        return ViewDataBinding.<AppDescriptionBinding>inflateInternal(inflater, R.layout.item_app_description, root, attachToRoot,
                        component);
    }

    public static AppDescriptionBinding bind(@NonNull View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppDescriptionBinding bindInternal(@NonNull View view, @Nullable Object component) {
        // The result of ViewDataBinding.bind is cast down, which assumes the view was inflated
        // from item_app_description.
        return (AppDescriptionBinding)bind(component, view, R.layout.item_app_description);
    }
}
