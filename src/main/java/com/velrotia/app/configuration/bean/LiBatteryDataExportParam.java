package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One choice of the Li-battery data export: its group (0 duration, 1 sampling period), its value
 * (minutes), the item type that names the choice (15 custom time), its label and whether it is
 * selected.
 */
@Getter
@Setter
public class LiBatteryDataExportParam {
    private int paramType;
    private int paramId;
    private int itemType;
    private String paramName;
    private boolean paramSelected;

    public LiBatteryDataExportParam(int paramType, int paramId, int itemType, String paramName, boolean paramSelected) {
        this.paramType = paramType;
        this.paramId = paramId;
        this.itemType = itemType;
        this.paramName = paramName;
        this.paramSelected = paramSelected;
    }
}
