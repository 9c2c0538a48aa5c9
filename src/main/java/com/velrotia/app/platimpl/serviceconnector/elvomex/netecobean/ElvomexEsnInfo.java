/*
 * Result of an ESN lookup: the ESN, whether it exists, whether it is already bound to a domain and
 * whether a product key is needed.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

/**
 * 设备 ESN 查询结果
 */
public class ElvomexEsnInfo {
    private String esn;

    /**
     * Only esn and exist have setters; boundDomain and needProductKey stay false unless filled by
     * reflection.
     */
    private boolean exist;

    private boolean boundDomain;

    private boolean needProductKey;

    public String getEsn() {
        return esn;
    }

    public void setEsn(String esn) {
        this.esn = esn;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public boolean isBoundDomain() {
        return boundDomain;
    }

    public boolean isNeedProductKey() {
        return needProductKey;
    }
}
