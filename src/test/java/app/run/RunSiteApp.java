package app.run;

import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

/**
 * The run command for the site flavour: its own build (the package com.velrotia.app.site, its
 * application LanleRioApplication and flavour name "site", made by pom.xml into target/site), then
 * LanleRioLauncherActivity, with the same steps as RunApp:
 *
 * <pre>mvn -B test -Dtest=RunSiteApp -Dapp.steps="..."</pre>
 */
@RunWith(RunSiteApp.SiteFlavour.class)
public class RunSiteApp extends RunApp {
    @Override
    boolean site() {
        return true;
    }

    /** Runs a test on the site flavour's manifest and resource APK in place of the main ones. */
    public static class SiteFlavour extends RobolectricTestRunner {
        public SiteFlavour(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected Properties getBuildSystemApiProperties() {
            Properties flavour = new Properties();
            flavour.putAll(super.getBuildSystemApiProperties());
            flavour.setProperty("android_merged_manifest", flavour.getProperty("site_merged_manifest"));
            flavour.setProperty("android_resource_apk", flavour.getProperty("site_resource_apk"));
            return flavour;
        }
    }
}
