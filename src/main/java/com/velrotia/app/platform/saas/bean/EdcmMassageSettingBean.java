package com.velrotia.app.platform.saas.bean;

public class EdcmMassageSettingBean {

    public static class MessageSettingInfo {
    }
}
