/*
 * Holds the display and storage settings of one certificate as seven strings: title, asset path,
 * certificate file path, replacement path, accept directory, revocation-list directory and file
 * content. It moves them between Android components as a Parcelable. writeToParcel writes the
 * fields and readFromParcel reads them back in the same fixed order, and CREATOR rebuilds an
 * instance through the Parcel constructor. Every field starts as null unless a constructor or
 * setter fills it.
 */
package com.huawei.digitalpower.comp.cert.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 证书配置文件，主要用于显示信息
 */
public class CertConfig implements Parcelable {
    private String title;
    /**
     * 证书资源中的位置
     */
    private String assetFilePath;
    /**
     * 安全证书文件路径
     */
    private String certFilePath;
    /**
     * 替换证书路径
     */
    private String replaceCertPath;

    /**
     * 证书存储路径
     */
    private String acceptDir;

    /**
     * 证书吊消列表
     */
    private String crlDir;

    /**
     * 证书文件内容
     */
    private String fileContent;

    /**
     * CertConfig
     */
    public CertConfig() {
    }

    /**
     * Rebuilds an instance by reading the fields in the order writeToParcel wrote them, and
     * CREATOR uses it for this.
     */
    public CertConfig(Parcel in) {
        readFromParcel(in);
    }

    /**
     * CertConfig
     *
     * @param assetFilePath 证书资源文件目录
     * @param replaceCertPath 替换证书路径
     */
    public CertConfig(String assetFilePath, String replaceCertPath) {
        // Only the asset path and replacement path are set here; title, certFilePath, acceptDir,
        // crlDir and fileContent stay null until their setters run.
        this.assetFilePath = assetFilePath;
        this.replaceCertPath = replaceCertPath;
    }

    @Override
    public int describeContents() {
        // Zero signals that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * writeToParcel
     *
     * @param dest dest
     * @param flags flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is part of the parcel format: adding, removing or moving a field here
        // needs the same change in readFromParcel, or later fields come back shifted. Null fields
        // are written as null strings and read back as null.
        dest.writeString(title);
        dest.writeString(assetFilePath);
        dest.writeString(certFilePath);
        dest.writeString(replaceCertPath);
        dest.writeString(acceptDir);
        dest.writeString(crlDir);
        dest.writeString(fileContent);
    }

    /**
     * readFromParcel
     *
     * @param source source
     */
    public void readFromParcel(Parcel source) {
        title = source.readString();
        assetFilePath = source.readString();
        certFilePath = source.readString();
        replaceCertPath = source.readString();
        acceptDir = source.readString();
        crlDir = source.readString();
        fileContent = source.readString();
    }

    /**
     * Android looks up this public static CREATOR field to unparcel CertConfig, for example from
     * an Intent extra or a Bundle.
     */
    public final static Creator<CertConfig> CREATOR = new Creator<CertConfig>() {
        @Override
        public CertConfig createFromParcel(Parcel in) {
            return new CertConfig(in);
        }

        @Override
        public CertConfig[] newArray(int size) {
            // The new array holds only nulls, and the caller fills it.
            return new CertConfig[size];
        }
    };

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取assetFilePath
     *
     * @return assetFilePath
     */
    public String getAssetFilePath() {
        return assetFilePath;
    }

    /**
     * 获取certFilePath
     *
     * @return certFilePath
     */
    public String getCertFilePath() {
        return certFilePath;
    }

    /**
     * 获取替换后的证书位置
     *
     * @return replaceCertPath
     */
    public String getReplaceCertPath() {
        return replaceCertPath;
    }

    /**
     * 获取acceptDir
     *
     * @return acceptDir
     */
    public String getAcceptDir() {
        return acceptDir;
    }

    /**
     * 获取吊消列表存储路径
     *
     * @return crlDir
     */
    public String getCrlDir() {
        return crlDir;
    }

    /**
     * 获取fileContent内容
     *
     * @return fileContent
     */
    public String getFileContent() {
        return fileContent;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置acceptDir
     *
     * @param acceptDir acceptDir
     */
    public void setAcceptDir(String acceptDir) {
        this.acceptDir = acceptDir;
    }

    /**
     * 设置assetFilePath
     *
     * @param assetFilePath assetFilePath
     */
    public void setAssetFilePath(String assetFilePath) {
        this.assetFilePath = assetFilePath;
    }

    /**
     * 设置certFilePath
     *
     * @param certFilePath certFilePath
     */
    public void setCertFilePath(String certFilePath) {
        this.certFilePath = certFilePath;
    }

    /**
     * 设置吊消列表存储路径
     *
     * @param crlDir crlDir
     */
    public void setCrlDir(String crlDir) {
        this.crlDir = crlDir;
    }

    /**
     * 设置fileContent内容
     *
     * @param fileContent fileContent
     */
    public void setFileContent(String fileContent) {
        // fileContent is written to the parcel in full, so a large content string enlarges every
        // parcel of this config.
        this.fileContent = fileContent;
    }

    /**
     * setReplaceCertPath
     *
     * @param replaceCertPath replaceCertPath
     */
    public void setReplaceCertPath(String replaceCertPath) {
        this.replaceCertPath = replaceCertPath;
    }
}
