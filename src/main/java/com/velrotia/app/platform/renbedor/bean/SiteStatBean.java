/*
 * Holds site statistics as a total count plus one string-to-string map per device category;
 * Jackson annotations let two of the maps bind from upper-case JSON names.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAlias;

import java.util.Map;

/**
 *  站数据统计结果
 */
public class SiteStatBean {
    /**
     * Stored apart from the maps, so nothing here checks it against their contents.
     */
    private int totalNum;

    /**
     * JsonAlias lets Jackson fill ess from a property named "ESS" when deserializing, besides its
     * usual name; pcs works the same way with "PCS".
     */
    @JsonAlias("ESS")
    private Map<String, String> ess;

    @JsonAlias("PCS")
    private Map<String, String> pcs;

    /**
     * These maps have no alias, so they bind only under their own property names; any map absent
     * from the input stays null.
     */
    private Map<String, String> host;
    private Map<String, String> other;

    private Map<String, String> inverter;
    private Map<String, String> acPile;
    private Map<String, String> dcPile;

    public Map<String, String> getAcPile() {
        return acPile;
    }

    public Map<String, String> getDcPile() {
        return dcPile;
    }

    public Map<String, String> getEss() {
        return ess;
    }

    public Map<String, String> getHost() {
        return host;
    }

    public Map<String, String> getInverter() {
        return inverter;
    }

    public Map<String, String> getOther() {
        return other;
    }

    public Map<String, String> getPcs() {
        return pcs;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setAcPile(Map<String, String> acPile) {
        this.acPile = acPile;
    }

    public void setDcPile(Map<String, String> dcPile) {
        this.dcPile = dcPile;
    }

    public void setEss(Map<String, String> ess) {
        this.ess = ess;
    }

    public void setHost(Map<String, String> host) {
        this.host = host;
    }

    public void setInverter(Map<String, String> inverter) {
        this.inverter = inverter;
    }

    public void setOther(Map<String, String> other) {
        this.other = other;
    }

    public void setPcs(Map<String, String> pcs) {
        this.pcs = pcs;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
