/*
 * Holds a chart query's statistics dimension as a string code and its time as a long. Jackson
 * fills both private fields directly because field visibility is ANY, and there are no setters.
 */
package com.velrotia.app.platform.renbedor.bean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
public class StationKpiChartArgBean {
    private String statDim;
    private long statTime;

    /**
     * 统计维度
     */
    public enum StatDim {
        DAY("day"),
        MONTH("month"),
        YEAR("year");

        /**
         * The text a caller can compare with statDim; nothing here links the two automatically.
         */
        private final String code;

        StatDim(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    public String getStatDim() {
        return statDim;
    }

    public long getStatTime() {
        return statTime;
    }
}
