/*
 * Plain pair of a tips string and a value string for a dialog; the no-argument constructor leaves
 * both null.
 */
package com.velrotia.app.uikit.bean.dialogbean;

/**
 * 弹窗bean
 *
 */

public class DialogBean {
    private String tips;
    private String value;

    public String getTips() {
        return tips;
    }

    public String getValue() {
        return value;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public DialogBean() {
    }

    public DialogBean(String tips, String value) {
        this.tips = tips;
        this.value = value;
    }
}
