/*
 * Carries MQTT registration settings as a fixed-width binary record, each field placed by its
 * BinField order and length, with the two server IP strings flagged as IP fields.
 * createDefaultBean builds a record with connection type 1 and every text field empty, and the two
 * static reset methods clear groups of fields on an existing bean in place. resetAutoData chooses
 * between keeping domains or IPs by connectionType, so that value must be set before it is called.
 * String getters turn a null field into an empty string.
 */
package com.velrotia.app.platform.renbedor.bean;

import app.bin.protocol.BinField;
import app.bin.protocol.BinLength;

/**
 * mqtt参数设置数据
 */
public class MqttParamBean {
    /**
     * IP连接代码
     */
    private static final int CONNECTION_TYPE_IP = 2;

    /**
     * createDefaultBean sets this to 436; nothing in the class recomputes it when other fields
     * change.
     */
    @BinField(order = 1, len = BinLength.LEN_TWO)
    private int dataLength;

    @BinField(order = 2, len = BinLength.LEN_TWO)
    private int registrationType;

    @BinField(order = 3, len = BinLength.LEN_64)
    private String devName;

    @BinField(order = 4, len = BinLength.LEN_32)
    private String productKey;

    @BinField(order = 5, len = BinLength.LEN_64)
    private String devSecret;

    /**
     * Compared with CONNECTION_TYPE_IP (2) in resetAutoData; createDefaultBean sets 1 and
     * resetUserData sets 2.
     */
    @BinField(order = 6, len = BinLength.LEN_TWO)
    private int connectionType;

    @BinField(order = 7, len = BinLength.LEN_128)
    private String registrationServerDomain;

    @BinField(order = 8, len = BinLength.LEN_FOUR, isIpField = true)
    private String registrationServerIp;

    @BinField(order = 9, len = BinLength.LEN_FOUR)
    private int registrationServerPort;

    @BinField(order = 10, len = BinLength.LEN_128)
    private String tripleServerDomain;

    @BinField(order = 11, len = BinLength.LEN_FOUR, isIpField = true)
    private String tripleServerIp;

    @BinField(order = 12, len = BinLength.LEN_FOUR)
    private int tripleServerPort;

    public static MqttParamBean createDefaultBean() {
        MqttParamBean bean = new MqttParamBean();
        bean.setDataLength(436);
        bean.setRegistrationType(0);
        bean.setDevName("");
        bean.setProductKey("");
        bean.setDevSecret("");
        bean.setConnectionType(1);
        bean.setRegistrationServerDomain("");
        bean.setRegistrationServerIp("");
        bean.setRegistrationServerPort(0);
        bean.setTripleServerDomain("");
        bean.setTripleServerIp("");
        bean.setTripleServerPort(0);
        return bean;
    }

    /**
     * 重置自动注册相关数据
     *
     * @param bean 数据实体
     */
    public static void resetAutoData(MqttParamBean bean) {
        if (bean.getConnectionType() == CONNECTION_TYPE_IP) {
            bean.setRegistrationServerDomain("");
            bean.setTripleServerDomain("");
        } else {
            bean.setRegistrationServerIp("0.0.0.0");
            bean.setTripleServerIp("0.0.0.0");
        }
        // The three credential strings are cleared whichever branch ran above.
        bean.setDevName("");
        bean.setProductKey("");
        bean.setDevSecret("");
    }

    /**
     * 重置用户自定义相关参数
     *
     * @param bean 参数实体
     */
    public static void resetUserData(MqttParamBean bean) {
        // Clears every server address and port but leaves devName, productKey and devSecret
        // untouched, the opposite split from resetAutoData.
        bean.setRegistrationServerDomain("");
        bean.setTripleServerDomain("");
        bean.setRegistrationServerIp("0.0.0.0");
        bean.setTripleServerIp("0.0.0.0");
        bean.setRegistrationServerPort(0);
        bean.setTripleServerPort(0);
        // Written as the literal 2, the same value as CONNECTION_TYPE_IP, so a later resetAutoData
        // on this bean takes the domain-clearing branch.
        bean.setConnectionType(2);
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getDataLength() {
        return dataLength;
    }

    /**
     * Null fields, which a bean made with the default constructor has, come back as empty strings;
     * the int fields simply default to 0.
     */
    public String getDevName() {
        return devName == null ? "" : devName;
    }

    public String getDevSecret() {
        return devSecret == null ? "" : devSecret;
    }

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    public String getRegistrationServerDomain() {
        return registrationServerDomain == null ? "" : registrationServerDomain;
    }

    public String getRegistrationServerIp() {
        return registrationServerIp == null ? "" : registrationServerIp;
    }

    public int getRegistrationServerPort() {
        return registrationServerPort;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public String getTripleServerDomain() {
        return tripleServerDomain == null ? "" : tripleServerDomain;
    }

    public String getTripleServerIp() {
        return tripleServerIp == null ? "" : tripleServerIp;
    }

    public int getTripleServerPort() {
        return tripleServerPort;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevSecret(String devSecret) {
        this.devSecret = devSecret;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setRegistrationServerDomain(String registrationServerDomain) {
        this.registrationServerDomain = registrationServerDomain;
    }

    public void setRegistrationServerIp(String registrationServerIp) {
        this.registrationServerIp = registrationServerIp;
    }

    public void setRegistrationServerPort(int registrationServerPort) {
        this.registrationServerPort = registrationServerPort;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public void setTripleServerDomain(String tripleServerDomain) {
        this.tripleServerDomain = tripleServerDomain;
    }

    public void setTripleServerIp(String tripleServerIp) {
        this.tripleServerIp = tripleServerIp;
    }

    public void setTripleServerPort(int tripleServerPort) {
        this.tripleServerPort = tripleServerPort;
    }
}
