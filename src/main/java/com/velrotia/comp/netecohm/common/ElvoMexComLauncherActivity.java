package com.velrotia.comp.netecohm.common;

import com.velrotia.app.LauncherActivity;
import com.velrotia.app.base.appinfo.AppUtils;

/**
 * netecohmapp 独立的启动activity
 *
 */
public abstract class ElvoMexComLauncherActivity extends LauncherActivity {

    /**
     * Enabled for ElvoMex and site family apps.
     *
     * @return whether the current app is a ElvoMex or site family app
     */
    @Override
    public boolean shouldSkipPrivacyCheck() {
        return AppUtils.isElvoMexApp() || AppUtils.isSiteFamily();
    }

    /**
     * Enabled under the same condition as the privacy-check skip: only ElvoMex or site family apps.
     */
    @Override
    public boolean isRootCheckEnabled() {
        return AppUtils.isElvoMexApp() || AppUtils.isSiteFamily();
    }
}
