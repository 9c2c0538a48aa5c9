/*
 * Holds certificate details (theme, author, algorithm, fingerprint and two string lists) as a
 * Parcelable, so instances can be flattened into an Android Parcel and rebuilt from one.
 * writeToParcel writes the six fields in a fixed order. The Parcel constructor, used by CREATOR,
 * and readFromParcel read them back in that same order, so all three must change together.
 */
package com.velrotia.app.base.bean.cert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 证书bean
 *
 */
public class CertBean implements Parcelable {

    private String theme;

    private String author;

    private String algorithm;

    private String fingerprint;

    private List<String> certList;

    private List<String> serialNumberList;

    /**
     * Delegates to the Parcel constructor with null, which returns at once and leaves every field
     * null until the setters fill them.
     */
    public CertBean() {
        this(null);
    }

    /**
     * A null Parcel yields an empty bean rather than an exception. Otherwise the fields are read
     * in the order writeToParcel wrote them; any reordering on one side shifts every later value.
     */
    public CertBean(Parcel in) {
        if (in == null) {
            return;
        }
        this.theme = in.readString();
        this.author = in.readString();
        this.algorithm = in.readString();
        this.fingerprint = in.readString();
        this.certList = in.createStringArrayList();
        this.serialNumberList = in.createStringArrayList();
    }

    /**
     * Android uses this factory to rebuild single beans and to allocate arrays of them when
     * unparcelling.
     */
    public static final Creator<CertBean> CREATOR = new Creator<CertBean>() {
        @Override
        public CertBean createFromParcel(Parcel in) {
            return new CertBean(in);
        }

        @Override
        public CertBean[] newArray(int size) {
            return new CertBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getAuthor() {
        return author;
    }

    public List<String> getCertList() {
        return certList;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public List<String> getSerialNumberList() {
        return serialNumberList;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Refills an existing bean with the same read sequence as the constructor, but has no null
     * check, so it needs a non-null Parcel positioned at data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.theme = in.readString();
        this.author = in.readString();
        this.algorithm = in.readString();
        this.fingerprint = in.readString();
        this.certList = in.createStringArrayList();
        this.serialNumberList = in.createStringArrayList();
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCertList(List<String> certList) {
        this.certList = certList;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setSerialNumberList(List<String> serialNumberList) {
        this.serialNumberList = serialNumberList;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    /**
     * Four strings followed by two string lists; a null list is still written and comes back as
     * null, so readers must allow null lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.theme);
        dest.writeString(this.author);
        dest.writeString(this.algorithm);
        dest.writeString(this.fingerprint);
        dest.writeStringList(this.certList);
        dest.writeStringList(this.serialNumberList);
    }
}
