/*
 * Builds the list of signal setting entries for one device page. The showStar and isSwitch flags
 * are sticky: each addSignal copies their current values into the new entry, so they must be set
 * before the signals they should apply to. The longer overloads build on the four-argument form
 * and then set more fields on the same object, which is also the one held in signalList.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import java.util.ArrayList;
import java.util.List;

public class OpenSitePmSignalSet {
    private String devId;
    private String devTypeId;

    /**
     * 之后添加的信号是否带必填星号
     */
    private boolean showStar;

    /**
     * 之后添加的信号是否为开关
     */
    private boolean isSwitch;

    /**
     * Live list in call order: getSignalList returns it rather than a copy, and each addSignal
     * appends to it.
     */
    private List<SignalSettingData> signalList = new ArrayList<>();

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public List<SignalSettingData> getSignalList() {
        return signalList;
    }

    /**
     * 添加一个信号, 带上当前的星号与开关标志
     *
     * @param devTypeId 设备类型
     * @param devId 设备
     * @param sigId 信号
     * @param name 名称
     * @return 新信号
     */
    public SignalSettingData addSignal(int devTypeId, int devId, int sigId, String name) {
        SignalSettingData data = new SignalSettingData();
        data.setDeviceTypeId(devTypeId);
        data.setDeviceId(devId);
        data.setId(sigId);
        data.setName(name);
        data.setShowStar(showStar);
        data.setSwitch(isSwitch);
        data.setUiType(Type.ITEM);
        signalList.add(data);
        return data;
    }

    /**
     * Same as the base form, plus an about tip on the new entry.
     */
    public SignalSettingData addSignal(int devTypeId, int devId, int sigId, String name, String aboutTip) {
        SignalSettingData data = addSignal(devTypeId, devId, sigId, name);
        data.setAboutTip(aboutTip);
        return data;
    }

    /**
     * required overrides the sticky showStar for this entry only. After setShowStar(true), a call
     * with required false gives an entry without a star, and the field stays true for later calls.
     */
    public SignalSettingData addSignal(int devTypeId, int devId, int sigId, String name, SignalDataType dataType,
        boolean required) {
        SignalSettingData data = addSignal(devTypeId, devId, sigId, name);
        data.setDataType(dataType);
        data.setShowStar(required);
        return data;
    }

    /**
     * Bounds are stored as text through String.valueOf, so 0 and 100 become "0" and "100".
     */
    public SignalSettingData addSignal(int devTypeId, int devId, int sigId, String name, int minValue, int maxValue,
        SignalDataType dataType, boolean required) {
        SignalSettingData data = addSignal(devTypeId, devId, sigId, name, dataType, required);
        data.setMinValue(String.valueOf(minValue));
        data.setMaxValue(String.valueOf(maxValue));
        return data;
    }

    /**
     * devId and devTypeId are strings here, and addSignal does not use them because it takes its
     * ids as arguments.
     */
    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevTypeId() {
        return devTypeId;
    }

    public void setDevTypeId(String devTypeId) {
        this.devTypeId = devTypeId;
    }
}
