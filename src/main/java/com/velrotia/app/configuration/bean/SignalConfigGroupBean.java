package com.velrotia.app.configuration.bean;

import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.List;

/**
 * A display group of the real-time signal settings: a card holding the group's rows, or (with no
 * rows) the title row that heads them.
 */
public class SignalConfigGroupBean implements ICommonSettingData {
    private String title;

    private List<ICommonSettingData> list;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setList(List<ICommonSettingData> list) {
        this.list = list;
    }

    @Override
    public Type getConfigItemType() {
        return list == null ? Type.TITLE : Type.CARD_LIST;
    }

    @Override
    public List<ICommonSettingData> getItemSubList() {
        return list;
    }

    @Override
    public String getItemTitle() {
        return title;
    }

    @Override
    public String getItemValue() {
        return null;
    }

    @Override
    public String getDialogTitle() {
        return title;
    }

    @Override
    public String getDefaultContentValue() {
        return null;
    }

    @Override
    public void updateData(String value) {
    }
}
