package com.velrotia.app.platform.saas.bean;

public class DeviceCount {

    public static class CountInfo {
    }
}
