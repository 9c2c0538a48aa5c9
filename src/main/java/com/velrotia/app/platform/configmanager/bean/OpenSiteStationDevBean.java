/*
 * Describes one station device category by type, subType and equipType, with the counts currNum,
 * minNum and recNum and the list of devices currently present. currDevList has no setter here, and
 * type and subType have no getter.
 */
package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class OpenSiteStationDevBean {
    /**
     * Only returned by this class, never built, so it is null unless something fills the field.
     */
    private List<OpenSiteStationDevBean.CurrentDeviceBean> currDevList;
    private int currNum;
    private int equipType;
    private int minNum;
    private int recNum;
    private int subType;
    private int type;

    public List<OpenSiteStationDevBean.CurrentDeviceBean> getCurrDevList() {
        return currDevList;
    }

    public int getCurrNum() {
        return currNum;
    }

    public void setCurrNum(int currNum) {
        this.currNum = currNum;
    }

    public int getEquipType() {
        return equipType;
    }

    public void setEquipType(int equipType) {
        this.equipType = equipType;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getRecNum() {
        return recNum;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * One present device as an id and a name, both strings with getters only.
     */
    public static class CurrentDeviceBean {
        private String devId;
        private String devName;

        public String getDevId() {
            return devId;
        }

        public String getDevName() {
            return devName;
        }
    }
}
