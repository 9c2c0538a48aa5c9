/*
 * Holds the details of one video channel for live playback: the identifiers esn, channelId and dn,
 * the protocol, the playback URL, the occupying user and the camera and stream status. Every field
 * is a plain String that starts null, and each setter stores whatever it is given without checks.
 * Constants lists status names such as NORMAL, DISCONNECTED and PLAY_OCCUPIED, and
 * LIVE_PROTOCOL_HOLO names one protocol value. Nothing in this class ties cameraStatus or
 * liveProtocol to those constants, so any string, null included, is accepted.
 */
package com.velrotia.app.platform.saas.bean;

/**
 * 视频实时播放接口视频信息
 *
 */
public class VideoLiveBean {
    /**
     * 全域能效
     */
    public static final String LIVE_PROTOCOL_HOLO = "HOLO";

    private String esn;
    private String channelId;
    private String dn;
    private String liveProtocol;
    /**
     * Only stored and returned here; no method in this class reads it or compares it with
     * PLAY_OCCUPIED.
     */
    private String occupiedUserName;
    /**
     * Null until setLiveUrl is called; the bean gives no default URL and does not check the
     * format.
     */
    private String liveUrl;
    /**
     * The Constants strings are the status names defined beside this field, but setCameraStatus
     * stores any value, so readers that match against them must also handle unknown strings and
     * null.
     */
    private String cameraStatus;
    private String streamType;

    public String getCameraStatus() {
        return cameraStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDn() {
        return dn;
    }

    public String getEsn() {
        return esn;
    }

    public String getLiveProtocol() {
        return liveProtocol;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getOccupiedUserName() {
        return occupiedUserName;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setCameraStatus(String cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public void setLiveProtocol(String liveProtocol) {
        this.liveProtocol = liveProtocol;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setOccupiedUserName(String occupiedUserName) {
        this.occupiedUserName = occupiedUserName;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * 常量.
     */
    public static class Constants {
        /**
         * 通道状态正常
         */
        public static final String NORMAL = "NORMAL";

        /**
         * 通道断开
         */
        public static final String DISCONNECTED = "DISCONNECTED";

        /**
         * NVR断开
         */
        public static final String NVR_DISCONNECTED = "NVR_DISCONNECTED";

        /**
         * 注册失败
         */
        public static final String REGISTRATION_FAILED = "REGISTRATION_FAILED";

        /**
         * 绑定失败
         */
        public static final String BINDING_FAILED = "BINDING_FAILED";

        /**
         * 未知
         */
        public static final String UNKNOWN = "UNKNOWN";

        /**
         * 播放账号被占
         */
        public static final String PLAY_OCCUPIED = "PLAY_OCCUPIED";

        /**
         * HOLO断开
         */
        public static final String HOLO_DISCONNECTED = "HOLO_DISCONNECTED";

        /**
         * 网络带宽不足
         */
        public static final String INSUFFICIENT_TRAFFIC = "INSUFFICIENT_TRAFFIC";

    }
}
