/*
 * Shows the SiteConfigActivity screen under the UX2 skin theme and registers it under its DRouter
 * path.
 */
package com.velrotia.app.configuration.uiv2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.SiteConfigActivity;
import com.velrotia.app.uikit.base.BaseActivity;

/**
 * 站点配置页面（UX2 主题）：加载 target_fragment_url 指定的 Fragment
 */
@Router(path = "/configuration/uiv2/SiteConfigV2Activity")
public class SiteConfigV2Activity extends SiteConfigActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the theme is chosen before any of the inherited
        // creation steps run.
        BaseActivity.setUniqueTheme(R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }
}
