package com.velrotia.app.platform.commonsetting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.velrotia.app.platform.commonsetting.upbean.DataLinkType;
import com.velrotia.app.platform.commonsetting.upbean.FileItemBean;

import java.util.List;
import java.util.Map;

/**
 * 证书上传界面接口
 *
 */
public interface UploadCertConfigData extends MultiItemEntity {
    /**
     * 获取当前item id
     *
     * @return 当前 id
     */
    int getItemId();

    /**
     * 获取item 标题
     *
     * @return 当前 子项目标题
     */
    String getItemLeftTitle();

    /**
     * 获取item 值
     *
     * @return 当前 子项目值
     */
    String getItemRightValue();

    /**
     * 获取文件类型
     *
     * @return 当前 文件类型
     */
    default String getItemCertType() {
        // A null default means no cert type; the other string getters below also default to null.
        return null;
    }

    /**
     * 输入框的正则
     *
     * @return 输入框的正则
     */
    default String getItemInputRegex() {
        return null;
    }

    /**
     * 正则不匹配时提示
     *
     * @return 不匹配的提示
     */
    default String getNotMatchTips() {
        return null;
    }

    /**
     * 正则不匹配时提示
     *
     * @return 不匹配的提示
     */
    default String getNotMatchSoftTips() {
        return null;
    }

    /**
     * 输入框最大长度
     *
     * @return 最大长度
     */
    default int getItemMaxLength() {
        // No length limit unless an implementation overrides it.
        return Integer.MAX_VALUE;
    }

    /**
     * 输入框最小长度
     *
     * @return 最小长度
     */
    default int getItemMinLength() {
        // Zero allows empty input by default.
        return 0;
    }

    /**
     * 更新值
     *
     * @param newValue newValue
     */
    void updateValue(String newValue);

    /**
     * 更新证书文件list
     *
     * @param values values
     */
    default void updateFileListValue(List<FileItemBean> values) {
    }

    /**
     * 获取枚举类型，用于展示给用户
     *
     * @return 枚举
     */
    default Map<String, String> getItemEnumMap() {
        return null;
    }

    /**
     * 当前item 的Enable
     *
     * @return 当前item 的Enable
     */
    default boolean isItemEnable() {
        // Items are enabled and visible unless an implementation overrides these two methods.
        return true;
    }

    /**
     * 当前item 的Visible
     *
     * @return 当前item 的Visible
     */
    default boolean isItemVisible() {
        return true;
    }

    /**
     * 当前item 右边的提示语，默认不显示
     *
     * @return 当前item 右边的提示语
     */
    default String getItemRightHint() {
        return null;
    }

    /**
     * 当前item 的是否显示为点击项，点击选择新的证书文件
     *
     * @return 当前item 是否为点击项
     */
    default boolean isItemCheck() {
        // Plain display unless overridden; the other boolean flags below also default to false.
        return false;
    }

    /**
     * 当前Item是否允许切换为提交按钮
     *
     * @return 当前Item是否允许切换为提交按钮
     */
    default boolean isItemChangeToSubmit() {
        return false;
    }

    /**
     * 当前item 的是否为链接，即存在预期值和设置值，需要不一致
     *
     * @return 当前item 的是否为链接，即存在预期值和设置值，需要不一致
     */
    default boolean isItemLink() {
        return false;
    }

    /**
     * 当前item 的是否强制校验，即修改时判断新值和旧值是否不一致
     *
     * @return 当前item 是否强制校验
     */
    default boolean isCheckForce() {
        // The only check flag here that defaults to true.
        return true;
    }

    /**
     * 当前item 是否支持多个文件
     *
     * @return 当前item 是否支持多个文件
     */
    default boolean isItemSupportMultipleFile() {
        return false;
    }

    /**
     * 当前item 需要链接的ids
     *
     * @return 当前item 需要链接的ids
     */
    default List<Integer> getItemLinkId() {
        // Null, not an empty list, means no linked items, so callers must handle null.
        return null;
    }

    /**
     * 当前item 的链接类型
     *
     * @return 当前item 的链接类型，默认为显示/隐藏
     */
    default int getItemLinkType() {
        // The default link type is visibility, given as the VISIBLE id.
        return DataLinkType.VISIBLE.getId();
    }

    /**
     * 获取证书文件列表
     *
     * @return 证书文件列表
     */
    default List<FileItemBean> getItemListValue() {
        // Null when the item has no file list; the group list below also defaults to null.
        return null;
    }

    /**
     * 获取当前item 的组列表
     *
     * @return 当前item 的组列表
     */
    default List<UploadCertConfigData> getItemGroupList() {
        return null;
    }

    /**
     * 获取当前item 组标题
     *
     * @return 当前item 组标题
     */
    default String getItemGroupTitle() {
        return null;
    }

    /**
     * 获取当前item 组的下方提示语
     *
     * @return 当前item 组的下方提示语
     */
    default String getItemGroupBottomTips() {
        return null;
    }
}
