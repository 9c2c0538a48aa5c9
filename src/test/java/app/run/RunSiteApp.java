package app.run;

import com.velrotia.app.LanleRioApplication;

import org.robolectric.annotation.Config;

/**
 * The run command for the site flavour: LanleRioApplication in place of the manifest's application,
 * then LanleRioLauncherActivity, with the same steps as RunApp:
 *
 * <pre>mvn -B test -Dtest=RunSiteApp -Dapp.steps="..."</pre>
 */
@Config(application = LanleRioApplication.class)
public class RunSiteApp extends RunApp {
    @Override
    boolean site() {
        return true;
    }
}
