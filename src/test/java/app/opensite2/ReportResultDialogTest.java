package app.opensite2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The report result dialog shows its title and result and lists the reports under their folder,
 * numbered without the empty paths; the first non-empty path is the one it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportResultDialogTest {
    @Test
    public void listsTheReportsUnderTheirFolder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ReportResultDialog dialog = ReportResultDialog.newInstance("Report created", "2 files",
            new ArrayList<>(Arrays.asList("", "/sdcard/report/r1.pdf", null, "/sdcard/report/r2.pdf")));
        dialog.show(activity.getSupportFragmentManager(), "report");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Report created", dialog.binding.actionText.getText().toString());
        assertEquals("2 files", dialog.binding.footerText.getText().toString());
        String separator = System.lineSeparator();
        assertEquals("/sdcard/report:" + separator + "1. r1.pdf" + separator + "2. r2.pdf",
            dialog.binding.footerValue.getText().toString());
        assertEquals("/sdcard/report/r1.pdf", dialog.filePath);
    }
}
