package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.OpenSiteHomeActivity;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;

/**
 * 开站流程入口项数据绑定类
 *
 */
public abstract class ItemOpenSiteBinding extends ViewDataBinding {

    /**
     * 布局屏障
     */
    @NonNull
    public final Barrier barrier;

    /**
     * 内容线性布局
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * 名称
     */
    @NonNull
    public final TextView tvName;

    /**
     * 开站流程入口Activity对象
     */
    @Bindable
    public OpenSiteHomeActivity homeActivity;

    /**
     * 开站流程类型信息实体对象
     */
    @Bindable
    public OpenSiteTypeInfo typeInfo;

    /**
     * 构造函数
     *
     * @param component 组件
     * @param view 视图
     * @param localFieldCount 局部字段个数
     * @param barrier 布局屏障
     * @param llContent 内容线性布局
     * @param tvName 名称
     */
    public ItemOpenSiteBinding(Object component, View view, int localFieldCount, Barrier barrier,
        LinearLayout llContent, TextView tvName) {
        // localFieldCount is handed to ViewDataBinding as the number of observable slots. The
        // three view references are final and set only here.
        super(component, view, localFieldCount);
        this.barrier = barrier;
        this.llContent = llContent;
        this.tvName = tvName;
    }

    /**
     * 获取视图
     *
     * @param inflater 布局加载器
     * @param parent 父视图
     * @param attachToParent 是否关联父视图
     * @return 视图
     */
    @NonNull
    public static ItemOpenSiteBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Delegates with the default component; parent and attachToParent are passed through
        // unchanged.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 获取视图
     *
     * @param inflater 布局加载器
     * @param parent 父视图
     * @param attachToParent 是否关联父视图
     * @param component 数据绑定组件
     * @return 视图
     */
    @Deprecated
    @NonNull
    public static ItemOpenSiteBinding inflateWithParentComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated item is added to parent. Otherwise parent only
        // supplies its layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_open_site, parent, attachToParent, component);
    }

    /**
     * 获取视图
     *
     * @param inflater 布局加载器
     * @param component 数据绑定组件
     * @return 视图
     */
    @Deprecated
    @NonNull
    public static ItemOpenSiteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent, the root's layout_* attributes from item_open_site are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_open_site, null, false, component);
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @return 绑定后的视图
     */
    public static ItemOpenSiteBinding bind(@NonNull View view) {
        // Binds using the app-wide default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @param component 数据绑定组件
     * @return 绑定后的视图
     */
    @Deprecated
    public static ItemOpenSiteBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_open_site.
        return (ItemOpenSiteBinding) ViewDataBinding.bind(component, view, R.layout.item_open_site);
    }

    /**
     * 获取视图
     *
     * @param inflater 布局加载器
     * @return 视图
     */
    @NonNull
    public static ItemOpenSiteBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflateWithComponent, using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 设置首页Activity
     * @param openSiteHomeActivity 首页Activity {@link OpenSiteHomeActivity}
     */
    public abstract void setHomeActivity(@Nullable OpenSiteHomeActivity openSiteHomeActivity);

    /**
     * 设置类型信息
     *
     * @param typeInfo 类型信息 {@link OpenSiteTypeInfo}
     */
    public abstract void setTypeInfo(@Nullable OpenSiteTypeInfo typeInfo);

    /**
     * 获取首页Activity
     * @return 首页Activity {@link OpenSiteHomeActivity}
     */
    @Nullable
    public OpenSiteHomeActivity getHomeActivity() {
        // Returns the field as stored, which is null until assigned.
        return homeActivity;
    }

    /**
     * 获取类型信息
     *
     * @return 类型信息 {@link OpenSiteTypeInfo}
     */
    @Nullable
    public OpenSiteTypeInfo getTypeInfo() {
        // Returns the field as stored, which is null until assigned.
        return typeInfo;
    }
}
