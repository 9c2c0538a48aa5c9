/*
 * Declares no fields of its own; its nested CountInfo pairs a count with a sub type, both
 * read-only and filled by Jackson.
 */
package com.velrotia.app.platform.saas.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class DeviceCount {

    @JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
    public static class CountInfo {
        private int count;
        private String subType;

        public int getCount() {
            return count;
        }

        public String getSubType() {
            return subType;
        }
    }
}
