package com.velrotia.app.platform.commonsetting.bean;

import android.view.View;

import app.linkage.AbstractVisibleLinkType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * 配置项接口
 */
public interface IConfigurableItem {
    /**
     * 获取配置项的类型。不同的类型，用于在界面上显示不同的样式。
     *
     * @return 配置项的类型
     */
    Type getConfigItemType();

    /**
     * 获取配置项的标题。
     *
     * @return 配置项的标题
     */
    String getItemTitle();

    /**
     * 获取配置项的值。
     *
     * @return 配置项的值
     */
    String getItemValue();

    /**
     * 配置项是否可用。默认始终可用
     *
     * @return 是否可用
     */
    default boolean isItemEnable() {
        return true;
    }

    /**
     * 配置项是否可见
     *
     * @return 是否可见
     */
    default boolean isItemVisible() {
        // setItemVisible does nothing by default, so this stays true unless both methods are
        // overridden.
        return true;
    }

    /**
     * 设置配置项是否可见。默认不支持设置可见。
     *
     * @param visible 配置项是否可见
     */
    default void setItemVisible(boolean visible) {
    }

    /**
     * 获取配置项的分割线是否可见。默认可见
     *
     * @return 分割线是否可见
     */
    default boolean getItemDividerVisible() {
        return true;
    }

    /**
     * 配置项是否只用于显示信息，没有对应的事件。默认不是
     *
     * @return 配置项是否只用于显示
     */
    default boolean isItemOnlyShow() {
        return false;
    }

    /**
     * 是否可以设置到设备中。默认不可以
     *
     * @return 是否可以设置到设备中
     */
    default boolean isItemControl() {
        return false;
    }

    /**
     * 获取配置项的单位。默认无单位
     *
     * @return 配置项的单位
     */
    default String getItemUnit() {
        // An empty string, not null, means no unit.
        return "";
    }

    /**
     * 是否支持导出。默认不导出
     *
     * @return 是否导出
     */
    default boolean isItemSupportExport() {
        return false;
    }

    /**
     * 获取配置项的最小值。默认无最小值
     *
     * @return 配置项的最小值
     */
    default String getItemMinValue() {
        // An empty string means there is no lower bound.
        return "";
    }

    /**
     * 获取配置项的最大值。默认无最大值
     *
     * @return 配置项的最大值
     */
    default String getItemMaxValue() {
        // An empty string means there is no upper bound.
        return "";
    }

    /**
     * 获取配置项无效显示。默认是NA。
     *
     * @return 配置项无效显示
     */
    default String getItemInvalidValue() {
        // "NA" is the text shown for an invalid value unless an implementation overrides it.
        return "NA";
    }

    /**
     * 是否需要二次确认。默认不需要。
     *
     * @return 是否需要二次确认
     */
    default boolean isItemSecondConfirm() {
        return false;
    }

    /**
     * 是否需要授权或密码。默认不需要
     *
     * @return 是否需要授权或密码
     */
    default boolean isItemSecondAuth() {
        return false;
    }

    /**
     * 是否在操作应用时更新所有数据。默认不需要
     *
     * @return 是否在操作应用时更新所有数据
     */
    default boolean isNeedRefreshAllData() {
        return false;
    }

    /**
     * 获取子项列表
     *
     * @return 获取列表，默认返回空List
     */
    default List<ICommonSettingData> getItemSubList() {
        // Each call returns a new empty list, so anything added to it is not kept by the item.
        return new ArrayList<>();
    }

    /**
     * 获取配置项的唯一标识
     *
     * @return 唯一标识
     */
    default String getItemUniqueFlag() {
        return null;
    }

    /**
     * 设置配置项的可见类型。默认不支持设置
     *
     * @param visibility 配置项的可见类型
     */
    default void setItemVisibility(int visibility) {
    }

    /**
     * 获取配置项的可见类型。默认为可见
     *
     * @return 配置项的可见类型
     */
    default int getItemVisibility() {
        // This is independent of isItemVisible. setItemVisibility does nothing by default, so the
        // value stays View.VISIBLE.
        return View.VISIBLE;
    }

    /**
     * 获取配置项的提示。默认为null。
     *
     * @return 提示
     */
    default String getItemTip() {
        return null;
    }

    /**
     * 修改配置项值后是否需要重新启动APP。默认不需要
     *
     * @return 是否需要重新启动APP
     */
    default boolean isItemNeedReStartApp() {
        return false;
    }

    /**
     * 是否支持空值。默认不支持。
     *
     * @return 是否支持空值
     */
    default boolean isSupportEmptyVal() {
        return false;
    }

    /**
     * 获取配置项的范围提示。默认为空字符串。例如: 0-10
     *
     * @return 范围提示
     */
    default String getItemRangeHint() {
        // An empty string means no range hint. Implementations may return text such as "0-10".
        return "";
    }

    /**
     * 修改配置前是否需要检查充电状态。默认不需要
     *
     * @return 是否需要检查充电状态
     */
    default boolean isItemNeedCheckChargeStatus() {
        return false;
    }

    /**
     * 获取项目的枚举值映射
     *
     * @return 返回一个包含枚举值映射的LinkedHashMap对象，如果没有枚举值映射则返回null
     */
    default LinkedHashMap<String, String> getItemEnumMap() {
        // Null means the item has no enum mapping, which is different from an empty map.
        return null;
    }

    /**
     * 获取关于提示信息
     *
     * @return 关于提示信息，默认返回null
     */
    default String getAboutTip() {
        return null;
    }

    /**
     * 获取显示组名称。通常不同组不放在一个列表中显示. 默认为"".
     *
     * @return 分组名称
     */
    default String getDisplayGroupName() {
        return "";
    }

    /**
     * 获取子项的背景资源ID
     *
     * @return 背景资源ID
     */
    default int getItemBackResId() {
        // -1 marks that no background resource is set.
        return -1;
    }

    /**
     * 更新子项的背景资源ID
     *
     * @param backResId 子项的背景资源ID
     */
    default void updateItemBackResId(int backResId) {
    }

    /**
     * 获取信号ID
     *
     * @return 信号ID
     */
    default String getItemSignalId() {
        return null;
    }

    /**
     * 获取模拟数据的id
     *
     * @return 模拟数据的id
     */
    default int getItemMockId() {
        // -1 marks that no mock data id is set.
        return -1;
    }

    /**
     * 获取匿名值函数。
     *
     * @return 匿名值函数，类型为{@code Function<String, String>}
     */
    default Function<String, String> getItemAnonymousValueFunction() {
        return null;
    }

    /**
     * 获取特殊值消息映射。
     *
     * @return 特殊值消息映射，类型为{@code Map<String, String>}
     */
    default Map<String, String> getItemSpecialValueMessageMap() {
        return null;
    }

    /**
     * 获取配置项的联动列表
     *
     * @return 配置项的联动列表
     */
    default List<String> getLinkId() {
        // Null means the item has no linked items.
        return null;
    }

    /**
     * 获取配置项的联动类型
     *
     * @return 配置项的联动类型
     */
    default AbstractVisibleLinkType getLinkType() {
        return null;
    }

}
