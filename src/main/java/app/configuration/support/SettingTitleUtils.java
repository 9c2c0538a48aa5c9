/*
 * Chooses the settings menu title: cfg_pms_setting when AppUtils.isSmartSiteApp() is true,
 * otherwise net_eco_setting, both read through Kits.getString.
 */
package app.configuration.support;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;

/**
 * 灵活适配标题工具类
 */
public class SettingTitleUtils {
    /**
     * 设置灵活适配菜单标题
     *
     * @return 设置菜单标题
     */
    public static String getSettingTitle() {
        return AppUtils.isSmartSiteApp() ? Kits.getString(R.string.cfg_pms_setting) : Kits.getString(R.string.net_eco_setting);
    }
}
