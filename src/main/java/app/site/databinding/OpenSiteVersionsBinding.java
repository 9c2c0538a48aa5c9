/*
 * Holds final references to the header, title, list and footer views of the
 * site_hm_fragment_open_site_versions layout, plus a bindable versionInfo model. The getter
 * returns the field directly, while setVersionInfo is abstract, so the concrete subclass decides
 * how a new model is stored and how it reaches the views. Static inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in the inherited ViewDataBinding.bind. Each
 * uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.site.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.site.R;

import app.opensite2.OpenSiteVersionsViewModel;

/**
 * 开局版本信息绑定
 */
@SuppressWarnings("all")
public abstract class OpenSiteVersionsBinding extends ViewDataBinding {

    /**
     * headerLayout
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * titleText
     */
    @NonNull
    public final TextView titleText;

    /**
     * listLayout
     */
    @NonNull
    public final LinearLayout listLayout;

    /**
     * footerLayout
     */
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * versionInfo
     */
    @Bindable
    public OpenSiteVersionsViewModel versionInfo;

    /**
     * 构造器，绑定相应ID的控件
     *
     * @param root       Object 对象
     * @param localFocus int 参数
     */
    public OpenSiteVersionsBinding(Object root, View rootView, int localFocus, LinearLayout headerLayout,
        TextView titleText, LinearLayout listLayout, LinearLayout footerLayout) {
        // Only the four views are set here; versionInfo stays null until something assigns it.
        super(root, rootView, localFocus);
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * inflate 方法
     *
     * @param inflater     参数
     * @param root         参数
     * @param attachToRoot 参数
     */
    @NonNull
    @Deprecated
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Handles parent-aware inflation; with attachToRoot true the inflated view is also added
        // to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_open_site_versions, root, attachToRoot, component);
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    @Deprecated
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.site_hm_fragment_open_site_versions, null, false, component);
    }

    /**
     * bind 方法
     *
     * @param view 参数
     */
    public static OpenSiteVersionsBinding bind(@NonNull View view) {
        // This is the only non-deprecated bind overload, and it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind 方法
     *
     * @param view       参数
     */
    @Deprecated
    public static OpenSiteVersionsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The inherited bind returns a ViewDataBinding for this layout id, and the cast narrows it
        // to this type.
        return (OpenSiteVersionsBinding) bind(component, view, R.layout.site_hm_fragment_open_site_versions);
    }

    /**
     * inflate 方法
     *
     * @param inflater   参数
     */
    @NonNull
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal through the deprecated two-argument overload with the default
        // component, so the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate 方法
     *
     * @param inflater     参数
     * @param root         参数
     * @param attachToRoot 参数
     */
    @NonNull
    public static OpenSiteVersionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component while letting the caller supply a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取versionInfo
     *
     * @return 返回versionInfo
     */
    @Nullable
    public OpenSiteVersionsViewModel getVersionInfo() {
        // Reads the field as it is, so it returns null before any model has been assigned.
        return versionInfo;
    }

    /**
     * 设置versionInfo
     *
     * @param versionInfo versionInfo
     */
    public abstract void setVersionInfo(@Nullable OpenSiteVersionsViewModel versionInfo);
}
