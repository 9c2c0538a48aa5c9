package com.velrotia.app.platform.commonsetting.bean;

import com.velrotia.app.platform.signalmanager.SignalDataType;

import java.util.List;

/**
 * 通用设置项数据接口
 */
public interface ICommonSettingData extends IConfigurableItem, IDialogRelatedData {
    /**
     * 获取实例
     *
     * @param targetClass 目标类
     * @param data        数据
     * @param <T>         目标类型，必须继承自ICommonSettingData
     * @return            目标类型的实例
     */
    static <T extends ICommonSettingData> T getConcreteInstance(Class<T> targetClass, ICommonSettingData data) {
        // Throws ClassCastException when data is not an instance of targetClass; a null data is
        // returned as null.
        return targetClass.cast(data);
    }

    /**
     * 获取确认消息
     *
     * @return 确认消息
     */
    default String getConfirmMessage() {
        // Null means the item has no confirmation message.
        return null;
    }

    /**
     * 获取默认内容值
     *
     * @return 内容值
     */
    @Override
    default String getDefaultContentValue() {
        // By default the dialog starts from the displayed item value.
        return this.getItemValue();
    }

    /**
     * 获取对话框标题
     *
     * @return 标题
     */
    @Override
    default String getDialogTitle() {
        // By default the dialog title is the item title.
        return this.getItemTitle();
    }

    /**
     * 获取项目数据类型
     *
     * @return 数据类型
     */
    default SignalDataType getItemDateType() {
        return null;
    }

    /**
     * 获取项目的真实值
     *
     * @return 真实值
     */
    default String getItemRealValue() {
        return null;
    }

    /**
     * 更新子列表
     *
     * @param subList 子列表
     */
    default void updateItemSubList(List<ICommonSettingData> subList) {
    }

    /**
     * 更新数据
     *
     * @param value 值
     */
    void updateData(String value);
}
