/*
 * Describes one camera as a leaf in a BaseNode list. It holds the camera's point id and name, the
 * point id of its NVR, its mount index, playback state, clarity level and a status string. String
 * constants name states such as normal, disconnected, and registration, binding and authorization
 * failures. The status field is a plain String that nothing here restricts to them.
 */
package com.velrotia.app.platform.saas.bean;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class VideoCamerasBean extends BaseNode implements Serializable {
    /**
     * 注册失败
     */
    public static final String REGISTRATION_FAILED = "REGISTRATION_FAILED";

    /**
     * 正常
     */
    public static final String NORMAL = "NORMAL";

    /**
     * 未连接
     */
    public static final String DISCONNECTED = "DISCONNECTED";

    /**
     * NVR断开连接
     */
    public static final String NVR_DISCONNECTED = "NVR_DISCONNECTED";

    /**
     * NVR未连接
     */
    public static final String NVR_NOT_CONNECTED = "NVR_NOT_CONNECTED";

    /**
     * 绑定失败
     */
    public static final String BINDING_FAILED = "BINDING_FAILED";

    /**
     * 非授权
     */
    public static final String UNAUTHORIZED = "UNAUTHORIZED";

    /**
     * Fixed value, so Java serialization does not compute one from the class shape.
     */
    private static final long serialVersionUID = -543801615392005770L;

    /**
     * 摄像头的点位id
     */
    private String dn;

    /**
     * 摄像头的名称
     */
    private String name;

    /**
     * NVR的点位id
     */
    private String nvrDn;

    /**
     * 当前是否正在播放
     */
    private boolean isPlaying = false;

    /**
     * 挂载的摄像头索引
     */
    private int sort;

    /**
     * 当前清晰度
     */
    private int clarity = 1;

    /**
     * Null until setStatus is called, so compare with the constant first, as in
     * NORMAL.equals(getStatus()), to avoid a NullPointerException.
     */
    private String status;

    /**
     * A new entry starts with clarity 1 and playing false.
     */
    public int getClarity() {
        return clarity;
    }

    public String getDn() {
        return dn;
    }

    public String getName() {
        return name;
    }

    public String getNvrDn() {
        return nvrDn;
    }

    public int getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setClarity(int clarity) {
        this.clarity = clarity;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNvrDn(String nvrDn) {
        this.nvrDn = nvrDn;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returning null makes each camera a node without children.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
