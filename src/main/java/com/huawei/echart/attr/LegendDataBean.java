/*
 * Describes one legend entry: its name, icon, symbol rotation and nested item, line and text
 * styles, each of which stays out of the JSON until set.
 */
package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonItemStyleBean;

/**
 * Every field here is a reference that starts at null, so NON_DEFAULT writes only the ones that
 * have been given a value.
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class LegendDataBean {
    private String icon;
    private CommonItemStyleBean itemStyle;
    private LineStyleBean lineStyle;
    private String name;
    /**
     * Held as a String, so the rotation is written as a JSON string rather than a number.
     */
    private String symbolRotate;
    private TextStyleBean textStyle;

    public String getIcon() {
        return icon;
    }

    public CommonItemStyleBean getItemStyle() {
        return itemStyle;
    }

    public LineStyleBean getLineStyle() {
        return lineStyle;
    }

    public String getName() {
        return name;
    }

    public String getSymbolRotate() {
        return symbolRotate;
    }

    public TextStyleBean getTextStyle() {
        return textStyle;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setItemStyle(CommonItemStyleBean itemStyle) {
        this.itemStyle = itemStyle;
    }

    public void setLineStyle(LineStyleBean lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbolRotate(String symbolRotate) {
        this.symbolRotate = symbolRotate;
    }

    public void setTextStyle(TextStyleBean textStyle) {
        this.textStyle = textStyle;
    }
}
