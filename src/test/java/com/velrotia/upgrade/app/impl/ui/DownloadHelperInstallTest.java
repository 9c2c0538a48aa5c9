/*
 * Writes a three-byte file into the cache directory as the package, calls installApk on the
 * DownloadHelper singleton and checks the intent it starts: a view action with the APK MIME type,
 * a content URI of the update SDK's provider authority and a read grant. Before each test,
 * FileProvider's static path cache is cleared by reflection, because that cache is kept per
 * authority for the whole process and would otherwise carry over between tests.
 */
package com.velrotia.upgrade.app.impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * A downloaded update package that passes the integrity check goes to the installer as a content URI
 * of the update SDK's file provider, with read permission granted.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadHelperInstallTest {
    @Before
    public void clearProviderCache() throws Exception {
        // sCache is androidx FileProvider's static map of path strategies keyed by authority.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void installHandsThePackageToTheInstallerThroughTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "update.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {1, 2, 3});
        }
        DownloadHelper.getInstance().installApk(app, apk);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());
        // The authority is the app's package name followed by ".updateSdk.fileProvider".
        assertEquals(app.getPackageName() + ".updateSdk.fileProvider", intent.getData().getAuthority());
        // Without the read grant, the installer could not open the content URI.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
