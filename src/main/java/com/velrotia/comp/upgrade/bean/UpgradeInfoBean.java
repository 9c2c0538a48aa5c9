package com.velrotia.comp.upgrade.bean;

import android.net.Uri;

import app.firmware.entity.ProtocolMessage;

import java.util.List;

/**
 * One local upgrade package as UpgradeUtils reads it from its zip: the release it holds (version text,
 * VRC and patch numbers, whether it is a diff package), where the file is, and its state in the upgrade
 * lists (selected, checked).
 */
public class UpgradeInfoBean {
    private boolean localPackage;

    private String productModel;

    private String productId;

    private String packageVersion;

    private String packageSize;

    private Uri packageUri;

    private String needReupgrade;

    private String packageFilePath;

    private int upgradeProductPatch;

    private int upgradeProductVrc;

    private byte[] packageCrc;

    private String packageName;

    private boolean diffPackage;

    private List<ProtocolMessage> mixVersionMessages;

    private boolean selected;

    private boolean checked;

    public void setLocalPackage(boolean localPackage) {
        this.localPackage = localPackage;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public void setPackageUri(Uri packageUri) {
        this.packageUri = packageUri;
    }

    public void setNeedReupgrade(String needReupgrade) {
        this.needReupgrade = needReupgrade;
    }

    public void setPackageFilePath(String packageFilePath) {
        this.packageFilePath = packageFilePath;
    }

    public void setUpgradeProductPatch(int upgradeProductPatch) {
        this.upgradeProductPatch = upgradeProductPatch;
    }

    public void setUpgradeProductVrc(int upgradeProductVrc) {
        this.upgradeProductVrc = upgradeProductVrc;
    }

    public void setPackageCrc(byte[] packageCrc) {
        this.packageCrc = packageCrc;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The release's diff-type flag of the package's version file.
     */
    public void setIsUpgradePackage(boolean diffPackage) {
        this.diffPackage = diffPackage;
    }

    public void setMixVersionMessages(List<ProtocolMessage> mixVersionMessages) {
        this.mixVersionMessages = mixVersionMessages;
    }

    /**
     * The package's file name, as the lists show and match it.
     */
    public String getFileName() {
        return packageName;
    }

    public String getName() {
        return packageName;
    }

    public String getFilePath() {
        return packageFilePath;
    }

    /**
     * The release's version text, e.g. V100R001C00SPC100.
     */
    public String getVersionName() {
        return productModel;
    }

    public int getVersionCodeVrc() {
        return upgradeProductVrc;
    }

    public int getVersionCodePatches() {
        return upgradeProductPatch;
    }

    public boolean isDiffPackage() {
        return diffPackage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
