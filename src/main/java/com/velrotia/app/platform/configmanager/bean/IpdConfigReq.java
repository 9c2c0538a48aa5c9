/*
 * Builds an Ipd configuration request from a token, an int type and a list of equipment entries,
 * with nested Equip and Sig shapes for one device and one signal value. Both lists are typed
 * List<Object>, so the compiler does not restrict their elements to Equip or Sig.
 */
package com.velrotia.app.platform.configmanager.bean;

import java.util.List;

public class IpdConfigReq {
    private List<Object> equipList;
    private String token;
    private int type;

    public List<Object> getEquipList() {
        return equipList;
    }

    public void setEquipList(List<Object> equipList) {
        this.equipList = equipList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Equip {
        /**
         * equipId and equipTypeId are ints, so an unset one reads as 0 rather than null.
         */
        private int equipId;
        private List<Object> sigList;
        private int equipTypeId;

        public int getEquipId() {
            return equipId;
        }

        public void setEquipId(int equipId) {
            this.equipId = equipId;
        }

        public List<Object> getSigList() {
            return sigList;
        }

        public void setSigList(List<Object> sigList) {
            this.sigList = sigList;
        }

        public void setEquipTypeId(int equipTypeId) {
            this.equipTypeId = equipTypeId;
        }
    }

    public static class Sig {
        private int sigId;
        private String sigValue;

        public void setSigId(int sigId) {
            this.sigId = sigId;
        }

        public void setSigValue(String sigValue) {
            this.sigValue = sigValue;
        }
    }
}
