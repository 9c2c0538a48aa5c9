package com.velrotia.app.platform.saas.bean;

public class DeviceCount {

    public static class CountInfo {
        private int count;
        private String subType;

        public int getCount() {
            return count;
        }

        public String getSubType() {
            return subType;
        }
    }
}
