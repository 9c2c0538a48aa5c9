/*
 * Supplies the parent setting adapter with the layout resource ids for normal rows and for the
 * footer row of the settings and configuration list.
 */
package app.site.layout;

import app.opensite2.OpenSiteSettingAdapter;

import com.velrotia.app.site.common.R;

/**
 * 设置和配置界面的布局适配器
 */
public class SettingConfigLayout extends OpenSiteSettingAdapter {
    public SettingConfigLayout() {}

    @Override
    public int normalLayoutId() {
        return R.layout.site_item_setting_or_config_normal;
    }

    @Override
    public int footerLayoutId() {
        return R.layout.site_item_setting_or_config_footer;
    }
}
