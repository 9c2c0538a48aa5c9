/*
 * Tests the path from AppUpdateCore.showUpdateDialog to AppUpdateActivity. storeAnswer fills an
 * ApkUpgradeInfo's private fields by reflection. open passes it to showUpdateDialog, checks that
 * the started intent targets AppUpdateActivity and builds the activity from that intent. One test
 * reads the dialog's version, size and features and presses its left button; the other gives an
 * empty download URL.
 */
package com.velrotia.upgrade.app.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.velrotia.upgrade.app.impl.ui.AppUpdateActivity;
import com.velrotia.upgrade.app.impl.ui.AppUpdateDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The APK self-upgrade: when the store reports a newer version, AppUpdateCore opens the upgrade page,
 * whose dialog offers the version, its size and its new features, and whose cancel closes it; an
 * offered update that lacks its download data closes the page at once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateActivityTest {
    /**
     * Sets the info's private fields by name; an undeclared name makes getDeclaredField throw
     * NoSuchFieldException and fails the test.
     */
    private static ApkUpgradeInfo storeAnswer(String downloadUrl) throws Exception {
        ApkUpgradeInfo info = new ApkUpgradeInfo();
        Object[][] fields = {{"name_", "Velrotia"}, {"version_", "2.1.0"}, {"downurl_", downloadUrl},
            {"sha256_", "ab12"}, {"longSize_", 2048L}, {"newFeatures_", "Faster device search"}};
        for (Object[] field : fields) {
            Field f = ApkUpgradeInfo.class.getDeclaredField((String) field[0]);
            f.setAccessible(true);
            f.set(info, field[1]);
        }
        return info;
    }

    private static AppUpdateActivity open(ApkUpgradeInfo info) {
        Application app = RuntimeEnvironment.getApplication();
        AppUpdateCore.showUpdateDialog(app, info, false, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUpdateActivity.class.getName(), intent.getComponent().getClassName());
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class, intent).setup().get();
        // Idling lets the activity's pending fragment work run before the caller looks up the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void offersTheNewVersionWithItsSizeAndFeatures() throws Exception {
        AppUpdateActivity activity = open(storeAnswer("http://localhost/app.apk"));

        AppUpdateDialog dialog = (AppUpdateDialog) activity.getSupportFragmentManager().findFragmentByTag(AppUpdateActivity.TAG);
        View view = dialog.getView();
        assertEquals("2.1.0", ((TextView) view.findViewById(R.id.version_textview)).getText().toString());
        // The expected size comes from UpdateManager.formatSize(2048L), so the test does not
        // depend on the exact size format.
        assertEquals(UpdateManager.formatSize(2048L), ((TextView) view.findViewById(R.id.appsize_textview)).getText().toString());
        assertEquals("Faster device search", ((TextView) view.findViewById(R.id.content_textview)).getText().toString());

        // The left button is the cancel, and it is expected to finish the page.
        view.findViewById(R.id.dialog_common_left_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAnswerWithoutDownloadDataClosesThePage() throws Exception {
        // With an empty download URL the page is expected to finish during setup, before any user
        // action.
        AppUpdateActivity activity = open(storeAnswer(""));

        assertTrue(activity.isFinishing());
    }
}
