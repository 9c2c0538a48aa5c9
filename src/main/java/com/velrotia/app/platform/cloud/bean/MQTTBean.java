package com.velrotia.app.platform.cloud.bean;

import java.util.Arrays;

/**
 * MQTTBean - mqtt 认证信息
 *
 */
public class MQTTBean {
    private String topic;
    private String serviceIp;
    /**
     * port
     */
    private String servicePort;
    private String secretKey;
    private String secretPwd;
    private String passphraseName;
    private String passphrasePassword;
    private String certInfo;

    /**
     * 订阅的主题集合
     */
    private String[] topicList;

    public String getCertInfo() {
        return certInfo;
    }

    /**
     * 服务地址含多个 IP（逗号分隔）时取第二个
     */
    public String getHost() {
        String realIp = serviceIp;
        if (realIp != null && realIp.contains(",")) {
            String[] ipGroup = realIp.split(",");
            // String.split drops trailing empty pieces, so "hostA," yields one piece and realIp
            // keeps the full original string.
            if (ipGroup.length > 1) {
                realIp = ipGroup[1];
            }
        }
        // A null serviceIp or servicePort is concatenated as the text "null".
        return "ssl://" + (realIp != null ? realIp.trim() : null) + ":" + servicePort;
    }

    public String getPassphraseName() {
        return passphraseName;
    }

    public String getPassphrasePassword() {
        return passphrasePassword;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSecretPwd() {
        return secretPwd;
    }

    public String getServiceIp() {
        return serviceIp;
    }

    public String getServicePort() {
        return servicePort;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * 获取订阅的主题集合
     *
     * @return 订阅的主题集合
     */
    public String[] getTopicList() {
        // Never returns null; the field stays null until setTopicList runs, and a non-null array
        // is cloned so changes by the caller do not reach it.
        if (topicList == null) {
            return new String[0];
        }
        return topicList.clone();
    }

    public void setCertInfo(String certInfo) {
        this.certInfo = certInfo;
    }

    public void setPassphraseName(String passphraseName) {
        this.passphraseName = passphraseName;
    }

    public void setPassphrasePassword(String passphrasePassword) {
        this.passphrasePassword = passphrasePassword;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSecretPwd(String secretPwd) {
        this.secretPwd = secretPwd;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * 设置订阅的主题集合
     *
     * @param topicList 订阅的主题集合
     */
    public void setTopicList(String[] topicList) {
        // A null argument is stored as an empty array; any other array is cloned before storing.
        if (topicList == null) {
            this.topicList = new String[0];
        } else {
            this.topicList = topicList.clone();
        }
    }

    @Override
    public String toString() {
        // Prints only topic and topicList; the address, key, password and certificate fields are
        // not included.
        return "MQTTBean{" + "topic='" + topic + '\'' + ", topicList=" + Arrays.toString(topicList) + '}';
    }
}
