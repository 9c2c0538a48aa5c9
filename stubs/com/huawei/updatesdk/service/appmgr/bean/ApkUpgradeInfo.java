// Stand-in for Huawei UpdateSDK's ApkUpgradeInfo (no registry here serves Huawei's SDKs): what the
// app store says about a newer version of the app.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name_;
    private String version_;
    private int versionCode_;
    private String downurl_;
    private long longSize_;
    private String sha256_;
    private String newFeatures_;
    private int isCompulsoryUpdate_;
    private int devType_;

    public String getName_() {
        return name_;
    }

    public String getVersion_() {
        return version_;
    }

    public int getVersionCode_() {
        return versionCode_;
    }

    public String getDownurl_() {
        return downurl_;
    }

    public long getLongSize_() {
        return longSize_;
    }

    public String getSha256_() {
        return sha256_;
    }

    public String getNewFeatures_() {
        return newFeatures_;
    }

    public void setNewFeatures_(String newFeatures) {
        newFeatures_ = newFeatures;
    }

    /** 1 when the update must be installed. */
    public int getIsCompulsoryUpdate_() {
        return isCompulsoryUpdate_;
    }

    public void setDevType_(int devType) {
        devType_ = devType;
    }
}
