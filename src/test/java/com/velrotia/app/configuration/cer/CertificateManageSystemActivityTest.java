/*
 * Drives the system certificate page in Robolectric and simulates file-picker results by calling
 * onActivityResult directly. A helper writes small files into the application cache dir, so each
 * pick refers to a real path. The test reads the page's data binding through reflection on
 * BaseDataBindingActivity, then checks the title text and the confirm button after each result.
 * The order matters: the valid .crt pick comes first, so the later .txt pick is seen clearing a
 * state that was already set.
 */
package com.velrotia.app.configuration.cer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.configuration.databinding.CerManagementSystemBinding;

import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system certificate page (/configuration/cer/CertificateManageSystemActivity), for a single
 * CA upload, lets the CA row pick a .crt/.cer file through the file manager, shows the picked
 * file's name and allows the upload; a file of another kind clears the pick again.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateManageSystemActivityTest {
    /**
     * Writes four bytes into a file of the given name under the cache dir and returns its path.
     * Calling it again with the same name overwrites that file; the test checks only the name the
     * page shows, not the content.
     */
    private static String file(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("cert".getBytes());
        }
        return file.getPath();
    }

    @Test
    public void theCaRowTakesACertificateFileOnly() throws Exception {
        // PARAM_KEY_4 is passed as false, and with it the page is expected to hold exactly one
        // file-select item, the CA row used below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CertificateManageSystemActivity.class)
            .putExtra("PARAM_KEY_4", false);
        CertificateManageSystemActivity page =
            Robolectric.buildActivity(CertificateManageSystemActivity.class, start).setup().get();
        // Drains tasks posted to the main looper during setup, so the binding is fully populated
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // mDataBinding is declared on the base class, so it has to be looked up on
        // BaseDataBindingActivity and made accessible; getDeclaredField on the page's own class
        // would not find an inherited field.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        CerManagementSystemBinding binding = (CerManagementSystemBinding) field.get(page);

        assertEquals(1, page.fileSelectItems.size());
        binding.titleLayout.performClick();
        // The click must start the file manager; Robolectric records the started intent instead of
        // running it, and its suffix filter must be exactly the pipe-separated pair.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(".crt|.cer", pick.getStringExtra("file_manager_filter_suffix"));

        // Simulates the file manager returning RESULT_OK with the picked path under the
        // route-named extra key.
        page.onActivityResult(CertificateManageSystemActivity.REQUEST_CODE_FILE_SELECT, Activity.RESULT_OK,
            new Intent().putExtra("/uikit/FILE_MANAGER_ACTIVITY", file("root.crt")));
        assertEquals("root.crt", binding.titleText.getText().toString());
        assertTrue(binding.confirmButton.isEnabled());

        // A second result replaces the first: a .txt path hides the title text and disables
        // confirm again.
        page.onActivityResult(CertificateManageSystemActivity.REQUEST_CODE_FILE_SELECT, Activity.RESULT_OK,
            new Intent().putExtra("/uikit/FILE_MANAGER_ACTIVITY", file("notes.txt")));
        assertEquals(View.GONE, binding.titleText.getVisibility());
        assertFalse(binding.confirmButton.isEnabled());
    }
}
