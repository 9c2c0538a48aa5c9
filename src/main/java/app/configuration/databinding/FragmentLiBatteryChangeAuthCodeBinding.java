package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.views.MarqueeText;

/**
 * 锂电池变更授权码子页面绑定类
 *
 */
public abstract class FragmentLiBatteryChangeAuthCodeBinding extends ViewDataBinding {

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 副标题
     */
    @NonNull
    public final TextView tvSubtitle;

    /**
     * 输入框和清除图标的父布局
     */
    @NonNull
    public final RelativeLayout rlInputRoot;

    /**
     * 输入类信息的父布局
     */
    @NonNull
    public final RelativeLayout rlCodeRoot;

    /**
     * 输入框
     */
    @NonNull
    public final EditText etAuthCode;

    /**
     * 输入框提示信息
     */
    @NonNull
    public final MarqueeText mtvHint;

    /**
     * 再次输入框
     */
    @NonNull
    public final EditText etSecondCode;

    /**
     * 再次输入框提示信息
     */
    @NonNull
    public final MarqueeText mtvSecondHint;

    /**
     * 倒计时
     */
    @NonNull
    public final TextView tvCount;

    /**
     * 图标
     */
    @NonNull
    public final ImageView ivIcon;

    /**
     * 清除
     */
    @NonNull
    public final ImageView ivClear;

    /**
     * 确认
     */
    @NonNull
    public final TextView tvConfirm;

    /**
     * 构造函数
     *
     * @param component 所属组件
     * @param root      当前布局根 view
     * @param localFieldCount 字段个数
     * @param tvTitle 标题
     * @param tvSubtitle 副标题
     * @param rlInputRoot 输入框和清除图标的父布局
     * @param rlCodeRoot 输入类信息的父布局
     * @param etAuthCode 输入框
     * @param mtvHint 输入框提示信息
     * @param etSecondCode 再次输入框
     * @param mtvSecondHint 再次输入框提示信息
     * @param tvCount 倒计时
     * @param ivIcon 图标
     * @param ivClear 清除
     * @param tvConfirm 确认
     */
    public FragmentLiBatteryChangeAuthCodeBinding(Object component, View root, int localFieldCount, TextView
            tvTitle, TextView tvSubtitle, RelativeLayout rlInputRoot, RelativeLayout rlCodeRoot, EditText etAuthCode,
            MarqueeText mtvHint, EditText etSecondCode, MarqueeText mtvSecondHint, TextView tvCount, ImageView ivIcon,
            ImageView ivClear, TextView tvConfirm) {
        // localFieldCount goes straight to ViewDataBinding, which uses it as the number of
        // observable slots this binding can register.
        super(component, root, localFieldCount);
        // Each view is assigned exactly once here. The fields are final, so the binding keeps
        // these same view instances for its whole life.
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.rlInputRoot = rlInputRoot;
        this.rlCodeRoot = rlCodeRoot;
        this.etAuthCode = etAuthCode;
        this.mtvHint = mtvHint;
        this.etSecondCode = etSecondCode;
        this.mtvSecondHint = mtvSecondHint;
        this.tvCount = tvCount;
        this.ivIcon = ivIcon;
        this.ivClear = ivClear;
        this.tvConfirm = tvConfirm;
    }

    /**
     * 用于 DataBinding 映射的成员函数
     *
     * @param inflater  布局转化的载体
     * @param component 所属组件
     * @return 当前的 Binding 类
     */
    @NonNull
    @Deprecated
    public static FragmentLiBatteryChangeAuthCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given and attachToParent is false, so the returned root is detached and the
        // caller must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_change_auth_code, null, false,
                component);
    }

    /**
     * 用于 DataBinding 映射的成员函数
     *
     * @param view 当前组件映射的 view
     * @return 当前的 Binding 类
     */
    public static FragmentLiBatteryChangeAuthCodeBinding bind(@NonNull View view) {
        // Binds with whatever component was set as the app-wide default through DataBindingUtil.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 用于 DataBinding 映射的成员函数
     *
     * @param view      当前组件映射的 view
     * @param component 所属组件
     * @return 当前的 dataBinding 类
     */
    @Deprecated
    public static FragmentLiBatteryChangeAuthCodeBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_li_battery_change_auth_code, so it
        // maps to this binding class.
        return (FragmentLiBatteryChangeAuthCodeBinding) ViewDataBinding.bind(component, view,
                R.layout.fragment_li_battery_change_auth_code);
    }

    /**
     * 用于 DataBinding 映射的成员函数
     *
     * @param inflater 布局转化的载体
     * @return 当前的 dataBinding 类
     */
    @NonNull
    public static FragmentLiBatteryChangeAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflateWithComponent, using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 用于 DataBinding 映射的成员函数
     *
     * @param inflater  布局转化的载体
     * @param parent    view 的父 view
     * @param attachToParent 是否和根 view 相关的参数
     * @return 当前的 dataBinding 类
     */
    @NonNull
    public static FragmentLiBatteryChangeAuthCodeBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component; parent and attachToParent are passed through
        // unchanged.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 用于视图加载的方法
     *
     * @param inflater       布局转化的载体
     * @param parent         view 的父 view
     * @param attachToParent 是否和根 view 相关的参数
     * @param component      所属组件
     * @return 当前的 dataBinding 类
     */
    @NonNull
    @Deprecated
    public static FragmentLiBatteryChangeAuthCodeBinding inflateWithParentComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, LayoutInflater adds the new root to parent. Either way,
        // parent supplies the layout params for the root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_li_battery_change_auth_code, parent,
                attachToParent, component);
    }
}
