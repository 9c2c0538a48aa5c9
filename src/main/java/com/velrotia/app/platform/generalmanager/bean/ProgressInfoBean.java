/*
 * Carries the detail of a progress report: a list of per-device results plus code, count, length
 * and type ints. count, length and type have setters only, so this class offers no way to read
 * them back through a method.
 */
package com.velrotia.app.platform.generalmanager.bean;

import java.util.List;

public class ProgressInfoBean {
    /**
     * children is null until setChildren runs. The list reference is stored as given, not copied,
     * so later changes to the caller's list show through here.
     */
    private List<ProgressInfoChildBean> children;
    private int code;
    private int count;
    private int length;
    private int type;

    public List<ProgressInfoChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<ProgressInfoChildBean> children) {
        this.children = children;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Records one device's outcome: its id, name, an int result and a type name. equipTypeName can
     * be set but not read back through a method.
     */
    public static class ProgressInfoChildBean {
        private String deviceId;
        private String equipName;
        private int result;
        private String equipTypeName;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getEquipName() {
            return equipName;
        }

        public void setEquipName(String equipName) {
            this.equipName = equipName;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setEquipTypeName(String equipTypeName) {
            this.equipTypeName = equipTypeName;
        }
    }
}
