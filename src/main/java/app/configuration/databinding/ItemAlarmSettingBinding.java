package app.configuration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;

/**
 * 告警设置列表项绑定类
 *
 */
public abstract class ItemAlarmSettingBinding extends ViewDataBinding {

    /**
     * 内容
     */
    @NonNull
    public final TextView tvName;

    /**
     * 根布局
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * 值
     */
    @NonNull
    public final TextView tvValue;

    /**
     * 分割线
     */
    @NonNull
    public final View divider;

    /**
     * 图标
     */
    @NonNull
    public final ImageView ivArrow;

    /**
     * 内容线性容器
     */
    @NonNull
    public final LinearLayout llContent;

    /**
     * 告警设置对象
     */
    @Bindable
    public AlarmSettingItem alarmSettingItem;

    /**
     * 构造函数
     *
     * @param component 组件
     * @param view 视图
     * @param localFieldCount 局部字段个数
     * @param tvName 内容
     * @param clRoot 根布局
     * @param tvValue 值
     * @param divider 分割线
     * @param ivArrow 图标
     * @param llContent 内容线性容器
     */
    public ItemAlarmSettingBinding(Object component, View view, int localFieldCount, TextView tvName,
            ConstraintLayout clRoot, TextView tvValue, View divider, ImageView ivArrow, LinearLayout llContent) {
        // localFieldCount is handed to ViewDataBinding as the number of observable slots. The view
        // references below are final and set only here.
        super(component, view, localFieldCount);
        this.tvName = tvName;
        this.clRoot = clRoot;
        this.tvValue = tvValue;
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.llContent = llContent;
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
    public static ItemAlarmSettingBinding inflateWithParentComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent,
                                                                     boolean attachToParent,
                                                                     @Nullable Object component) {
        // When attachToParent is true, the row is added to parent right away. When it is false,
        // parent is used only to resolve the root's layout params.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_alarm_setting,
                parent,
                attachToParent,
                component );
    }

    /**
     * 加载视图
     *
     * @param inflater 布局加载器
     * @param component 数据绑定组件
     * @return 加载的视图
     */
    @Deprecated
    @NonNull
    public static ItemAlarmSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // With a null parent, LayoutInflater cannot resolve the root's layout_* attributes, so the
        // item's XML width and height are not applied.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_alarm_setting,
                null,
                false,
                component );
    }

    /**
     * 绑定视图
     *
     * @param view 视图
     * @return 绑定后的视图
     */
    public static ItemAlarmSettingBinding bind(@NonNull View view) {
        // Binds using the app-wide default component from DataBindingUtil.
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
    public static ItemAlarmSettingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is item_alarm_setting.
        return (ItemAlarmSettingBinding) ViewDataBinding.bind(component, view, R.layout.item_alarm_setting);
    }

    /**
     * 加载视图
     *
     * @param inflater 布局加载器
     * @return 加载后的视图
     */
    @NonNull
    public static ItemAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as inflateWithComponent, using the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 加载视图
     *
     * @param inflater 布局加载器
     * @param parent 父视图
     * @param attachToParent 绑定到父类
     * @return 加载的视图
     */
    @NonNull
    public static ItemAlarmSettingBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component; parent and attachToParent are passed through
        // unchanged.
        return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 设置告警设置项
     *
     * @param alarmSettingItem 告警设置项 {@link AlarmSettingItem}
     */
    public abstract void setAlarmSettingItem(@Nullable AlarmSettingItem alarmSettingItem);

    /**
     * 获取告警设置项
     *
     * @return 告警设置项 {@link AlarmSettingItem}
     */
    @Nullable
    public AlarmSettingItem getAlarmSettingItem() {
        // Returns the field as currently stored, which is null until something assigns it.
        return alarmSettingItem;
    }
}
