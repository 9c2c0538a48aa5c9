/*
 * Binding type for the profile_activity_setting layout. It keeps final references to a title
 * TextView, a logout CardView and the FragmentContainerView that hosts the setting items, plus one
 * bindable UserInfo variable. The variable is written only through the abstract setUserInfo and
 * read back through getUserInfo. Each factory overload that lacks a component fills in
 * DataBindingUtil's default component and forwards to the overload that hands the layout id to
 * ViewDataBinding.
 */
package app.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.profile.R;

/**
 * 我 - 设置
 */
public abstract class ProfileActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final CardView logoutCardView;

    @NonNull
    public final FragmentContainerView settingItemFragment;

    /**
     * Null until setUserInfo runs; getUserInfo returns this same reference.
     */
    @Bindable
    public UserInfo userInfo;

    /**
     * Views must arrive in the order title, logout card, fragment container, because each is
     * stored in the field of the same position.
     */
    public ProfileActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, CardView logoutCardView, FragmentContainerView settingItemFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.logoutCardView = logoutCardView;
        this.settingItemFragment = settingItemFragment;
    }

    /**
     * Abstract so the concrete binding chooses what setting a user triggers. The getter reads the
     * field, so an implementation must write it for the new value to be seen.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root for the caller to place.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_setting, null, false, component);
    }

    /**
     * 绑定
     *
     * @param view view
     * @return 融合后的布局
     */
    public static ProfileActivitySettingBinding bind(@NonNull View view) {
        // The default component is filled in, and the layout id is resolved in the two-argument
        // overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定
     *
     * @param view view
     * @param component Nullable Object
     * @return 融合后的布局
     */
    @Deprecated
    public static ProfileActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is generic, so the return type fixes the result type without a
        // cast.
        return bind(component, view, R.layout.profile_activity_setting);
    }

    @NonNull
    public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component to the deprecated overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Forwards with the default component, so only the four-argument overload names the layout
        // id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param root ViewGroup
     * @param attachToRoot 绑定根节点
     * @param component deprecated
     * @return 融合后的布局
     */
    @Deprecated
    @NonNull
    public static ProfileActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root as well as returned inside
        // the binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_setting, root, attachToRoot, component);
    }
}
