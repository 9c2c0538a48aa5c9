/*
 * Carries the inputs for one firmware download: server base URL, offering, cookie, firmware data,
 * and the file's URL, name, byte counts and progress. It can be filled through the setters,
 * through the four-argument constructor, which covers only the request fields, or through
 * DownloadParamsBuilder. The builder's build copies all nine builder fields through the setters.
 * @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.velrotia.upgrade.bean;

import androidx.annotation.Keep;

import com.velrotia.app.platimpl.serviceconnector.live.bean.FirmWareInfoBean;

/**
 * 下载所需要的参数
 */
@Keep
public class DownloadParamsBean {
    private String baseUrl;

    private String offering;

    private String cookie;

    private FirmWareInfoBean.DataBean dataBean;

    private String fileUrl;

    private String fileName;

    /**
     * downloadedLength, allFilesLength and progress are stored as given; nothing here derives one
     * from the others or checks their ranges.
     */
    private long downloadedLength;

    private long allFilesLength;

    private int progress;

    /**
     * Leaves the strings and dataBean null and the numeric fields 0 until setters fill them.
     */
    public DownloadParamsBean() {
    }

    /**
     * Sets only the request fields; fileUrl, fileName, the two lengths and progress keep their
     * defaults until set.
     */
    public DownloadParamsBean(String baseUrl, String offering, String cookie, FirmWareInfoBean.DataBean dataBean) {
        this.baseUrl = baseUrl;
        this.offering = offering;
        this.cookie = cookie;
        this.dataBean = dataBean;
    }

    /**
     * Copies every builder field, including unset ones, which arrive as null or 0.
     */
    private DownloadParamsBean(DownloadParamsBuilder builder) {
        setBaseUrl(builder.baseUrl);
        setOffering(builder.offering);
        setCookie(builder.cookie);
        setDataBean(builder.dataBean);
        setFileUrl(builder.fileUrl);
        setFileName(builder.fileName);
        setDownloadedLength(builder.downloadedLength);
        setAllFilesLength(builder.allFilesLength);
        setProgress(builder.progress);
    }

    public long getAllFilesLength() {
        return allFilesLength;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCookie() {
        return cookie;
    }

    public FirmWareInfoBean.DataBean getDataBean() {
        return dataBean;
    }

    public long getDownloadedLength() {
        return downloadedLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getOffering() {
        return offering;
    }

    public int getProgress() {
        return progress;
    }

    public void setAllFilesLength(long allFilesLength) {
        this.allFilesLength = allFilesLength;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setDataBean(FirmWareInfoBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public void setDownloadedLength(long downloadedLength) {
        this.downloadedLength = downloadedLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setOffering(String offering) {
        this.offering = offering;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 使用建造者模式建造参数
     */
    public static final class DownloadParamsBuilder {
        /**
         * Builder fields mirror the bean's; each setter returns the builder so calls can be
         * chained.
         */
        private String baseUrl;

        private String offering;

        private String cookie;

        private FirmWareInfoBean.DataBean dataBean;

        private String fileUrl;

        private String fileName;

        private long downloadedLength;

        private long allFilesLength;

        private int progress;

        public DownloadParamsBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public DownloadParamsBuilder setOffering(String offering) {
            this.offering = offering;
            return this;
        }

        public DownloadParamsBuilder setCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public DownloadParamsBuilder setDataBean(FirmWareInfoBean.DataBean dataBean) {
            this.dataBean = dataBean;
            return this;
        }

        public DownloadParamsBuilder setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
            return this;
        }

        public DownloadParamsBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadParamsBuilder setDownloadedLength(long downloadedLength) {
            this.downloadedLength = downloadedLength;
            return this;
        }

        public DownloadParamsBuilder setAllFilesLength(long allFilesLength) {
            this.allFilesLength = allFilesLength;
            return this;
        }

        public DownloadParamsBuilder setProgress(int progress) {
            this.progress = progress;
            return this;
        }

        /**
         * Each call creates a new bean from the current builder values; dataBean is passed by
         * reference, not copied.
         */
        public DownloadParamsBean build() {
            return new DownloadParamsBean(this);
        }
    }
}
