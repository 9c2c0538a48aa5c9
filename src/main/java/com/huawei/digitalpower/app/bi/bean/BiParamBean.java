package com.huawei.digitalpower.app.bi.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * What the analytics start takes: the country index, the environment tag (the server address)
 * and the user profile values to set.
 */
public class BiParamBean {
    private int countryIndex;

    private String ip;

    private Map<String, String> userProfileMap = new HashMap<>();

    public int getCountryIndex() {
        return countryIndex;
    }

    public void setCountryIndex(int countryIndex) {
        this.countryIndex = countryIndex;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Map<String, String> getUserProfileMap() {
        return userProfileMap;
    }

    public void setUserProfileMap(Map<String, String> userProfileMap) {
        this.userProfileMap = userProfileMap;
    }
}
