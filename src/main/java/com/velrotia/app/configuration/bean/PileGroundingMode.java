package com.velrotia.app.configuration.bean;

/**
 * 充电桩接地方式：设备读写的值是枚举的序号（TN 为 0，IT 为 1）。
 */
public enum PileGroundingMode {
    TN,
    IT;

    /**
     * 设备读到的接地方式值转成枚举；null 或超出范围的值按 TN 处理。
     *
     * @param value 设备上的接地方式值
     * @return 接地方式
     */
    public static PileGroundingMode mapGroundingMode(Integer value) {
        if (value == null || value < 0 || value >= values().length) {
            return TN;
        }
        return values()[value];
    }
}
