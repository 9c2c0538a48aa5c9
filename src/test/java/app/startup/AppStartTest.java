package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.ElvoMexApplication;
import com.velrotia.app.LauncherActivity;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The program's start: the manifest's application registers the flavour's apps, and the launcher
 * opens and, with the privacy statement agreed, moves on after its delay.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationRegistersFlavourAppsAndLauncherMovesOnOnceAgreed() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ElvoMexApplication);
        // flavors/allApp.json (the manifest's flavorsName) lists eleven app configs; on a phone
        // the pad-only fusion_module is registered but not offered
        assertTrue(AppUtils.getInstance().checkAppInSelectList("fusion_module"));
        assertEquals(10, AppUtils.getInstance().getSupportApps().size());
        AppInfo ups = AppUtils.getInstance().getAppById("ups_machine");
        assertEquals("app.startup.UpsModuleApp", ups.getApplicationClass());

        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
        SharedPreferencesUtils.getInstances().putInt("allApp" + LauncherActivity.PRIVACY_CODE_KEY, 2);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, LauncherActivity.class);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertFalse(launcher.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LauncherActivity.DELAY_MS));
        assertTrue(launcher.isFinishing());
    }
}
