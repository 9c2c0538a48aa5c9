/*
 * Holds the raw codes shown on a business-platform settings screen and turns two of them into
 * display text. getPlatformHolderStr looks the holder code up in platformHolderEnums.
 * getCertificateProfilesStr looks the profile code up in the list stored under key "0x207d" of
 * enumResMap. Both return an empty string when their list is empty or no entry matches.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.database.live.entity.EnumRes;

import app.galvarex.AppLanguageFunction;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 业务平台设置界面的信号值
 */
public class BusinessPlatformSignBean {
    /*
        协议类型
     */
    private String protocolType;
    /*
        业务平台提供商
     */
    private String platformHolder;
    /*
        软件版本
     */
    private String softVersion;
    /*
        证书配置文件(0x207d)
     */
    private String certificateProfiles;

    /**
     * 平台提供商的冲突IP
     */
    private String conflictHostIp;


    private List<EnumRes> platformHolderEnums;

    /**
     * Starts as an empty HashMap rather than null, so getCertificateProfilesStr can call
     * getOrDefault before setEnumResMap runs. getEnumResMap hands out this same map, so entries a
     * caller puts into it are seen here.
     */
    private Map<String, List<EnumRes>> enumResMap = new HashMap<>();

    public String getCertificateProfiles() {
        return certificateProfiles;
    }

    public String getCertificateProfilesStr() {
        // A missing "0x207d" key falls back to an empty list, which takes the same early return as
        // a present but empty list.
        List<EnumRes> enums = enumResMap.getOrDefault("0x207d", Collections.emptyList());
        if (Kits.isEmpty(enums)) {
            return "";
        }
        // Takes the first entry whose id equals the stored code and maps it through
        // AppLanguageFunction. A null or unmatched code yields "". Example: code "1" against
        // entries with ids "0" and "1" picks the second.
        return (String) enums.stream()
                .filter(enumRes -> enumRes.getEnumId().equals(certificateProfiles))
                .findFirst()
                .map(new AppLanguageFunction())
                .orElse("");
    }

    public String getConflictHostIp() {
        return conflictHostIp;
    }

    public Map<String, List<EnumRes>> getEnumResMap() {
        return enumResMap;
    }

    public String getPlatformHolder() {
        return platformHolder;
    }

    public List<EnumRes> getPlatformHolderEnums() {
        return platformHolderEnums;
    }

    public String getPlatformHolderStr() {
        if (Kits.isEmpty(platformHolderEnums)) {
            return "";
        }
        // Same first-match lookup as getCertificateProfilesStr, but over platformHolderEnums and
        // platformHolder.
        return (String) platformHolderEnums.stream()
                .filter(enumRes -> enumRes.getEnumId().equals(platformHolder))
                .findFirst()
                .map(new AppLanguageFunction())
                .orElse("");
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getSoftVersion() {
        return softVersion;
    }

    public void setCertificateProfiles(String certificateProfiles) {
        this.certificateProfiles = certificateProfiles;
    }

    public void setConflictHostIp(String conflictHostIp) {
        this.conflictHostIp = conflictHostIp;
    }

    public void setEnumResMap(Map<String, List<EnumRes>> enumResMap) {
        this.enumResMap = enumResMap;
    }

    public void setPlatformHolder(String platformHolder) {
        this.platformHolder = platformHolder;
    }

    public void setPlatformHolderEnums(List<EnumRes> platformHolderEnums) {
        this.platformHolderEnums = platformHolderEnums;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public void setSoftVersion(String softVersion) {
        this.softVersion = softVersion;
    }

    @Override
    public String toString() {
        return "BusinessPlatformSignBean{"
                + "protocolType='" + protocolType + '\''
                + ", platformHolder='" + platformHolder + '\''
                + ", softVersion='" + softVersion + '\''
                + ", certificateProfiles='" + certificateProfiles + '\''
                + ", platformHolderEnums=" + platformHolderEnums
                + ", enumResMap=" + enumResMap
                + '}';
    }
}
