package com.velrotia.app.platform.signalmanager;

/**
 * 信号唯一键，用于多个信号的唯一指定。
 */
public class SignalKey {
    /**
     * The default and two-argument constructors leave moId null. Only the three-argument
     * constructor or setMoId sets it, so readers of getMoId must allow null.
     */
    private int mocId;

    private String moId;

    private int signalId;

    /**
     * 构造函数
     */
    public SignalKey() {
    }

    /**
     * 获取MoId
     *
     * @return MoId
     */
    public String getMoId() {
        return moId;
    }

    /**
     * 获取MocId
     *
     * @return MocId
     */
    public int getMocId() {
        return mocId;
    }

    /**
     * 信号ID
     *
     * @return 信号ID
     */
    public int getSignalId() {
        return signalId;
    }

    /**
     * 设置MoId
     *
     * @param moId MoId
     */
    public void setMoId(String moId) {
        this.moId = moId;
    }

    /**
     * 设置MocId
     *
     * @param mocId MocId
     */
    public void setMocId(int mocId) {
        this.mocId = mocId;
    }

    /**
     * 设置SignalId
     *
     * @param signalId SignalId
     */
    public void setSignalId(int signalId) {
        this.signalId = signalId;
    }

    /**
     * 构造函数
     *
     * @param mocId    MocId
     * @param signalId SignalId
     */
    public SignalKey(int mocId, int signalId) {
        // moId stays null here, so this key names a signal by type and signal id only.
        this.mocId = mocId;
        this.signalId = signalId;
    }

    /**
     * 构造函数
     *
     * @param mocId    MocId
     * @param moId     MoId
     * @param signalId SignalId
     */
    public SignalKey(int mocId, String moId, int signalId) {
        this.moId = moId;
        this.mocId = mocId;
        this.signalId = signalId;
    }
}
