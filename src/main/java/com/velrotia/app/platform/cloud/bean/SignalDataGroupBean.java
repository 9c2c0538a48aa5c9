package com.velrotia.app.platform.cloud.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of a device's configurable signals as the server lists them: the group's name and its
 * signals, shown as a group item whose sub items are the signals.
 */
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class SignalDataGroupBean implements ICommonSettingData {
    private String groupName = "";

    private List<SignalDataBean> signalList = new ArrayList<>();

    @Override
    public Type getConfigItemType() {
        return Type.GROUP;
    }

    @Override
    public String getItemTitle() {
        return groupName;
    }

    @Override
    public String getItemValue() {
        return "";
    }

    @Override
    public List<ICommonSettingData> getItemSubList() {
        return signalList == null ? new ArrayList<>() : new ArrayList<>(signalList);
    }

    @Override
    public void updateData(String value) {
        // A group holds no value of its own: its signals are written one by one.
    }
}
