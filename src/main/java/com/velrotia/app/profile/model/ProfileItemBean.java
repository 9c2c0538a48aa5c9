/*
 * Holds one profile-centre entry read from configuration: its position, title and target url, the
 * feature names that decide whether it applies, a show flag, extra string parameters and the
 * sub-entries it lists. Only the sub-entry list has a setter, so the other fields are set through
 * the public fields or by whatever builds the bean from the configuration.
 */
package com.velrotia.app.profile.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 个人中心条目, 由 assets 中的 profile_*.json 配置
 */
public class ProfileItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int index;
    public String title;
    public String url;
    private String featureName;
    private String notFeatureName;
    /**
     * Starts as true, so a bean whose flag is never set reports isFunctionShow() as true.
     */
    private boolean functionShow = true;
    private Map<String, String> params;
    private List<ProfileInfo> profileInfos;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getNotFeatureName() {
        return notFeatureName;
    }

    public boolean isFunctionShow() {
        return functionShow;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<ProfileInfo> getProfileInfos() {
        return profileInfos;
    }

    public void setProfileInfos(List<ProfileInfo> profileInfos) {
        this.profileInfos = profileInfos;
    }
}
