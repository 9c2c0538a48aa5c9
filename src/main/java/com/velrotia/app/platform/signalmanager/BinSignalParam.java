/*
 * Request parameters for reading signals of one device: a device id and a list of signal ids. Each
 * field carries a BinField order, so devId is position 1 and sigIds is position 2 in the annotated
 * layout.
 */
package com.velrotia.app.platform.signalmanager;

import app.bin.protocol.BinField;

import java.util.ArrayList;
import java.util.List;

/**
 * 召测信号参数
 *
 */
public class BinSignalParam {
    @BinField(order = 1)
    public String devId;

    @BinField(order = 2)
    public List<String> sigIds;

    public BinSignalParam() {
    }

    /**
     * 召测信号bin请求参数
     *
     * @param devId 设备id
     */
    public BinSignalParam(String devId) {
        // Starts with an empty, mutable list, so sigIds is non-null here, unlike after the no-arg
        // constructor, which leaves both fields null.
        this(devId, new ArrayList<>());
    }

    /**
     * 召测信号bin请求参数
     *
     * @param devId   设备id
     * @param sigIds  信号id
     */
    public BinSignalParam(String devId, List<String> sigIds) {
        this.devId = devId;
        this.sigIds = sigIds;
    }

    public String getDevId() {
        return devId;
    }

    public List<String> getSigIds() {
        return sigIds;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setSigIds(List<String> sigIds) {
        this.sigIds = sigIds;
    }
}
