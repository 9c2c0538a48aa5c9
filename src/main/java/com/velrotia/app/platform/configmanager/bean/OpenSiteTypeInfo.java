/*
 * Describes an open-site method offered for selection, with a name and a description read from
 * string resources by a factory method keyed on the type code.
 */
package com.velrotia.app.platform.configmanager.bean;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;

public class OpenSiteTypeInfo {
    private String description;
    private String name;
    private int openSiteType;

    /**
     * 开局向导
     */
    public static final int TYPE_GUIDE = 301;

    /**
     * 导入配置文件开局
     */
    public static final int TYPE_IMPORT_CONFIG = 302;

    /**
     * 默认的开局方式
     *
     * @param openSiteType 开局类型, 301 向导, 302 导入配置文件
     * @return 开局方式
     */
    public static OpenSiteTypeInfo buildDefaultOpenSiteTypeInfo(int openSiteType) {
        // Only 302 selects the import strings. Any other value, 301 or not, gets the guide strings
        // while openSiteType keeps the value passed, so 999 gives a guide name with type 999.
        OpenSiteTypeInfo info = new OpenSiteTypeInfo();
        info.openSiteType = openSiteType;
        if (openSiteType == TYPE_IMPORT_CONFIG) {
            info.name = Kits.getString(R.string.open_site_type_import);
            info.description = Kits.getString(R.string.open_site_type_import_desc);
        } else {
            info.name = Kits.getString(R.string.open_site_type_guide);
            info.description = Kits.getString(R.string.open_site_type_guide_desc);
        }
        return info;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public int getOpenSiteType() {
        return openSiteType;
    }
}
