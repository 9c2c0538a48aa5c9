/*
 * Groups language codes with date patterns keyed by format number and a picker order value. The
 * constructor stores the given list and map without copying them, so later changes to either show
 * through the getters.
 */
package com.velrotia.app.base.bean;

import java.util.List;
import java.util.Map;

/**
 * 一组语言共用的日期格式：语言标识、各格式编号对应的日期模式和日期选择器的年月日顺序
 */
public class IntlDateBean {
    private final List<String> countryCode;

    private final Map<Integer, String> format;

    private final int dataPickerStyle;

    public IntlDateBean(List<String> countryCode, Map<Integer, String> format, int dataPickerStyle) {
        this.countryCode = countryCode;
        this.format = format;
        this.dataPickerStyle = dataPickerStyle;
    }

    public List<String> getCountryCode() {
        return countryCode;
    }

    public Map<Integer, String> getFormat() {
        return format;
    }

    public int getDataPickerStyle() {
        return dataPickerStyle;
    }
}
