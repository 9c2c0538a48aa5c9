/*
 * Adapts one DevicePortGroup to the common-setting list contract as a plain item row: the title
 * comes from the group's name, there is no dialog and no value text, and the background resource
 * is whatever updateItemBackResId last stored.
 */
package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import app.configuration.deviceport.DevicePortGroup;

import java.io.Serializable;

/**
 * 设备端口参数
 */
public class DevicePortMainListBean implements ICommonSettingData, Serializable {

    private static final long serialVersionUID = -845853914716773427L;

    private int backResId;
    /**
     * Final and set once in the constructor; a null group makes getItemTitle throw
     * NullPointerException.
     */
    private final DevicePortGroup portInfoEleBean;

    public DevicePortMainListBean(DevicePortGroup portInfoEleBean) {
        super();
        this.portInfoEleBean = portInfoEleBean;
    }

    @Override
    public Type getConfigItemType() {
        return Type.ITEM;
    }

    @Override
    public IDialogRelatedData.DialogType getDialogType() {
        // No dialog type is given for this row.
        return null;
    }

    @Override
    public int getItemBackResId() {
        // 0 until updateItemBackResId is called.
        return backResId;
    }

    @Override
    public String getItemTitle() {
        return portInfoEleBean.getGroupName();
    }

    @Override
    public String getItemValue() {
        return null;
    }

    public DevicePortGroup getPortInfoEleBean() {
        return portInfoEleBean;
    }

    @Override
    public void updateData(String nativeValue) {

    }

    @Override
    public void updateItemBackResId(int resId) {
        backResId = resId;
    }
}
