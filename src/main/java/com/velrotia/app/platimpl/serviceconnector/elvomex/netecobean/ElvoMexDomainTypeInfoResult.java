package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 站点树节点类型: the device types and the domain (area) types the cloud knows.
 */
public class ElvoMexDomainTypeInfoResult {
    private List<DomainTypeInfo> device;

    private List<DomainTypeInfo> domain;

    public List<DomainTypeInfo> getDevice() {
        return device;
    }

    public List<DomainTypeInfo> getDomain() {
        return domain;
    }

    /**
     * 一个节点类型; domain says whether it is an area (true) or a device (false).
     */
    public static class DomainTypeInfo {
        private String meType;

        private String typeName;

        private int solutionMocId;

        private String solutionMocName;

        private Boolean domain;

        public String getMeType() {
            return meType;
        }

        public String getTypeName() {
            return typeName;
        }

        public int getSolutionMocId() {
            return solutionMocId;
        }

        public String getSolutionMocName() {
            return solutionMocName;
        }

        public Boolean getDomain() {
            return domain;
        }

        public void setDomain(Boolean domain) {
            this.domain = domain;
        }
    }
}
