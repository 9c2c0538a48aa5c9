package com.velrotia.app.uikit.bean.dialogbean;

/**
 * One text entry of a bottom menu dialog (take a photo, choose a photo ...).
 */
public class PicBottomMenuBean {
    private final String itemName;

    public PicBottomMenuBean(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
