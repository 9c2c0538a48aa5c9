package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import java.util.List;

public class OpenSitePmSignalSet {
    private String devId;
    private String devTypeId;
    private List<SignalSettingData> signalList;
    private boolean showStar;
    private boolean switchValue;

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

    public List<SignalSettingData> getSignalList() {
        return signalList;
    }

    public void setShowStar(boolean showStar) {
        this.showStar = showStar;
    }

    public void setSwitch(boolean switchValue) {
        this.switchValue = switchValue;
    }
}
