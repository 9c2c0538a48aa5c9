package com.velrotia.app.configuration.bean;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the open-site settings/config list: the step's class type and mib name, its title,
 * and for device rows the device's id and type; the check mark shows a configured row.
 */
@Getter
@Setter
public class OpenSiteSettingOrConfigItem {
    private String id;
    private String classType;
    private String mibName;
    private String title;
    private String deviceId;
    private String deviceTypeId;
    private boolean showCheckMark;

    // Callers pass the row's object name first (a device or signal id, or the step's own type) and its
    // class type second, the value the page's click handling switches on.
    public static OpenSiteSettingOrConfigItem createNormal(String mibName, String classType, String title) {
        OpenSiteSettingOrConfigItem item = new OpenSiteSettingOrConfigItem();
        item.classType = classType;
        item.mibName = mibName;
        item.title = title;
        return item;
    }

    public boolean getShowCheckMark() {
        return showCheckMark;
    }
}
