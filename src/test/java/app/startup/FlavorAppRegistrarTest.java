/*
 * Drives FlavorAppRegistrar and the AppUtils singleton against the Robolectric application.
 * setMetaData writes the manifest meta-data through the shadow package manager, so
 * registerFlavorApps reads the flavour name a test chooses. Other tests start apps with
 * goToActivity and check the module-app registry in BaseApp, which is keyed by class name.
 * AppUtils keeps its state between tests, so tearDown resets rennoRel and drops the test_app
 * replacement; otherwise later tests would inherit them.
 */
package app.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The flavour comes from the manifest's meta-data; the module app an app config names is created
 * when the app starts, and an unknown one is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class FlavorAppRegistrarTest {
    /**
     * JUnit creates a new instance for each test, so this is read once per test from the running
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppUtils.getInstance().setRennoRel(false);
        AppUtils.getInstance().clearReplacedApp("test_app");
    }

    /**
     * getInternalMutablePackageInfo exposes the package info the package manager itself serves, so
     * replacing applicationInfo.metaData is seen by later lookups; null removes the meta-data
     * entirely.
     */
    private void setMetaData(Bundle metaData) {
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = metaData;
    }

    @Test
    public void flavourNameFromMetaDataDecidesRennoRel() {
        Bundle metaData = new Bundle();
        // "energyCloud" as the flavour name is expected to switch rennoRel on.
        metaData.putString(FlavorAppRegistrar.FLAVORS_NAME_META_KEY, "energyCloud");
        setMetaData(metaData);
        FlavorAppRegistrar.registerFlavorApps(app);
        assertTrue(AppUtils.getInstance().isRennoRel());
        // no flavors/energyCloud.json: the full app list stands in
        assertTrue(AppUtils.getInstance().checkAppInSelectList("charge_one"));

        // The same Bundle is edited and registered again without calling setMetaData, so the
        // second registration reads the new name from the Bundle object set above.
        metaData.putString(FlavorAppRegistrar.FLAVORS_NAME_META_KEY, "allApp");
        FlavorAppRegistrar.registerFlavorApps(app);
        assertFalse(AppUtils.getInstance().isRennoRel());
    }

    @Test
    public void missingMetaDataFallsBackToAllAppsAndKeepsRennoRel() {
        // rennoRel is preset to true so the test can show that registering without meta-data
        // leaves it unchanged.
        AppUtils.getInstance().setRennoRel(true);
        setMetaData(null);
        FlavorAppRegistrar.registerFlavorApps(app);
        assertTrue(AppUtils.getInstance().isRennoRel());
        assertTrue(AppUtils.getInstance().checkAppInSelectList("ups_machine"));
    }

    @Test
    public void startingAnAppCreatesItsModuleAppOnce() {
        // ups_machine comes from the flavour registered when the application started, not from
        // anything set up in this test.
        AppInfo ups = AppUtils.getInstance().getAppById("ups_machine");
        // The first start creates UpsModuleApp and stores it under its fully qualified class name.
        assertTrue(AppUtils.getInstance().goToActivity(app, "ups_machine",
                ups.getActivityInfo(ups.getStartActivityId())));
        Object module = BaseApp.getBaseApp().getModuleAppByKey("app.startup.UpsModuleApp");
        assertTrue(module instanceof UpsModuleApp);
        // A second start of the same app, through its login activity, must return the very same
        // module instance; the identity check rules out a second creation.
        AppUtils.getInstance().goToActivity(app, "ups_machine", ups.getActivityInfo("login"));
        assertTrue(module == BaseApp.getBaseApp().getModuleAppByKey("app.startup.UpsModuleApp"));

        // Ending the app removes its module app from the registry.
        AppUtils.getInstance().endApp("ups_machine");
        assertNull(BaseApp.getBaseApp().getModuleAppByKey("app.startup.UpsModuleApp"));
    }

    @Test
    public void endingAReplacementAppRemovesTheModuleAppItStarted() {
        // The replacement has id test_app, names CloudModuleApp as its module class, and has a
        // single nav activity at /login/selectAppActivity; tearDown clears it after the test.
        AppInfo replacement = new AppInfo();
        replacement.setAppId("test_app");
        replacement.setApplicationClass("app.startup.CloudModuleApp");
        AppActivityInfo start = new AppActivityInfo();
        start.setUrl("/login/selectAppActivity");
        replacement.setNavActivityList(Collections.singletonList(start));
        AppUtils.getInstance().replaceAppInfo(replacement);
        AppUtils.getInstance().goToActivity(app, "test_app", start);
        assertTrue(BaseApp.getBaseApp().getModuleAppByKey("app.startup.CloudModuleApp") instanceof CloudModuleApp);

        AppUtils.getInstance().endApp("test_app");
        assertNull(BaseApp.getBaseApp().getModuleAppByKey("app.startup.CloudModuleApp"));
    }

    @Test
    public void unknownModuleClassIsSkippedAndTheAppStillStarts() {
        AppInfo unknown = new AppInfo();
        unknown.setAppId("test_app");
        unknown.setApplicationClass("app.startup.NoSuchModuleApp");
        AppActivityInfo start = new AppActivityInfo();
        start.setUrl("/login/selectAppActivity");
        unknown.setNavActivityList(Collections.singletonList(start));
        AppUtils.getInstance().replaceAppInfo(unknown);

        // The named class does not exist, yet goToActivity still returns true and no module app is
        // registered under that name.
        assertTrue(AppUtils.getInstance().goToActivity(app, "test_app", start));
        assertNull(BaseApp.getBaseApp().getModuleAppByKey("app.startup.NoSuchModuleApp"));
    }
}
