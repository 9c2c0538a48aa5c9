package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.run.RunSiteApp;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The site flavour's own build: it is told apart as the site app, and its App site opens the site's connect page. */
@RunWith(RunSiteApp.SiteFlavour.class)
public class SiteAppRoutingTest {
    @Test
    public void appSiteOpensTheSiteConnectPage() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppUtils.isSiteApp());
        AppInfo site = AppUtils.getInstance().getAppById("live_c");

        AppUtils.getInstance().goToActivity(app, "live_c", site.getActivityInfo(site.getStartActivityId()));

        assertEquals(LanleRioConnectActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
