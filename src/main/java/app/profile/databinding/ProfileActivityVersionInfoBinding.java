/*
 * Binding type for profile_activity_version_info. It holds final references to fifteen views: a
 * logo, name and version texts, three rows with their labels, icon and values, four extra text
 * views and a RecyclerView. It also has four bindable variables: a ProfileItemBean, the hosting
 * VersionInfoActivity, an AppInfoBean and an EquipInfo exposed as viewModel. The variables are
 * written only through abstract setters and read back by plain getters. Factories either inflate
 * the layout or wrap an existing view. Overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated overload that passes the layout id to ViewDataBinding.
 */
package app.profile.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import app.equip.protocol.EquipInfo;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.VersionInfoActivity;
import com.velrotia.app.uikit.bean.AppInfoBean;

/**
 * 我 - 版本信息
 */
public abstract class ProfileActivityVersionInfoBinding extends ViewDataBinding {
    /**
     * Each view field is final and set exactly once, from the constructor argument at the same
     * position.
     */
    @NonNull
    public final ImageView logoView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final TextView detailView;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final TextView extraOneView;

    @NonNull
    public final TextView extraTwoView;

    @NonNull
    public final TextView extraThreeView;

    @NonNull
    public final TextView extraFourView;

    /**
     * This RecyclerView is exposed without an adapter; whatever fills it has to set one through
     * this reference.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each of the four bindable fields is null until its setter runs, and each getter returns the
     * field as it stands.
     */
    @Bindable
    public ProfileItemBean profileItem;

    @Bindable
    public VersionInfoActivity activity;

    @Bindable
    public AppInfoBean appInfo;

    @Bindable
    public EquipInfo viewModel;

    /**
     * Fifteen views must arrive in this exact order. Nine of them are TextViews and three are
     * LinearLayouts, so a swapped argument compiles and quietly binds the wrong view to a field.
     */
    public ProfileActivityVersionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView logoView, TextView nameText, TextView versionText, LinearLayout firstRow, TextView labelView,
        ImageView actionIcon, LinearLayout secondRow, TextView valueView, TextView detailView, LinearLayout thirdRow,
        TextView extraOneView, TextView extraTwoView, TextView extraThreeView, TextView extraFourView,
        RecyclerView recyclerView) {
        // ViewDataBinding receives only the component, root and local field count; the views are
        // stored by the assignments that follow.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoView = logoView;
        this.nameText = nameText;
        this.versionText = versionText;
        this.firstRow = firstRow;
        this.labelView = labelView;
        this.actionIcon = actionIcon;
        this.secondRow = secondRow;
        this.valueView = valueView;
        this.detailView = detailView;
        this.thirdRow = thirdRow;
        this.extraOneView = extraOneView;
        this.extraTwoView = extraTwoView;
        this.extraThreeView = extraThreeView;
        this.extraFourView = extraFourView;
        this.recyclerView = recyclerView;
    }

    /**
     * The setters are abstract so the concrete binding can store each value and schedule whatever
     * rebinding its layout needs. Because the getters read the fields, an implementation must
     * write the field for the value to be visible.
     */
    public abstract void setActivity(@Nullable VersionInfoActivity activity);

    public abstract void setAppInfo(@Nullable AppInfoBean appInfo);

    public abstract void setViewModel(@Nullable EquipInfo viewModel);

    public abstract void setProfileItem(@Nullable ProfileItemBean profileItem);

    @Nullable
    public ProfileItemBean getProfileItem() {
        return profileItem;
    }

    @Nullable
    public VersionInfoActivity getActivity() {
        return activity;
    }

    @Nullable
    public AppInfoBean getAppInfo() {
        return appInfo;
    }

    @Nullable
    public EquipInfo getViewModel() {
        return viewModel;
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @return 融合后的布局
     */
    @NonNull
    public static ProfileActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is a DataBindingComponent, so overload resolution picks
        // inflate(LayoutInflater, Object), which is declared further down.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate with boolean
     *
     * @param inflater 填充布局管理器
     * @param root ViewGroup
     * @param attachToRoot 绑定根节点
     * @return 融合后的布局
     */
    @NonNull
    public static ProfileActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument overload, so only that
        // overload and the two-argument one name the layout id.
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
    public static ProfileActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated root is added to root; if root is null, no
        // parent layout params are applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_version_info, root, attachToRoot, component);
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
    public static ProfileActivityVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached root that the caller must attach.
        return ViewDataBinding.inflateInternal(inflater, R.layout.profile_activity_version_info, null, false, component);
    }

    /**
     * 绑定
     *
     * @param view view
     * @return 融合后的布局
     */
    public static ProfileActivityVersionInfoBinding bind(@NonNull View view) {
        // Fills in the default component before the layout id is resolved in the two-argument
        // bind.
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
    public static ProfileActivityVersionInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic ViewDataBinding.bind takes its result type from this method's return type,
        // so no cast is written.
        return bind(component, view, R.layout.profile_activity_version_info);
    }
}
