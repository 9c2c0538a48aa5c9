/*
 * Read-only result holding the cloud's alarm source types. With no setters or constructors, values
 * reach these fields only through tools that write fields directly. productNames is null when
 * nothing was filled in.
 */
package com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean;

import java.util.List;

/**
 * 告警源类型: the product names the cloud offers as alarm source types.
 */
public class AlarmSourceTypeBean {
    private List<SourceTypeBean> productNames;

    public List<SourceTypeBean> getProductNames() {
        return productNames;
    }

    /**
     * 一个告警源类型
     */
    public static class SourceTypeBean {
        /**
         * All three strings are returned as stored, without checks or defaults.
         */
        private String typeId;

        private String displayType;

        private String domain;

        public String getTypeId() {
            return typeId;
        }

        public String getDisplayType() {
            return displayType;
        }

        public String getDomain() {
            return domain;
        }

    }
}
