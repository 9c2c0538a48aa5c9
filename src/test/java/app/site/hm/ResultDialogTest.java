/*
 * Shows ResultDialog inside a bare AppCompatActivity under Robolectric and checks what its binding
 * displays and which listener method each button reaches. Each test builds the activity with
 * start(), shows the dialog through the activity's support fragment manager, then idles the main
 * looper so the pending show transaction runs and the dialog's view and binding exist before any
 * assertion reads them.
 */
package app.site.hm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.site.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site app's export result dialog: after a successful export it offers to share the file,
 * after a failure it shows the failure message and no share button; the buttons reach the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
    /**
     * Sets the Material Components theme on the activity before setup() drives it through create,
     * start and resume, so the dialogs shown later inflate their views under that theme.
     */
    private static AppCompatActivity start() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        return controller.setup().get();
    }

    @Test
    public void successOffersShareAndReportsTheTaps() {
        AppCompatActivity activity = start();
        List<String> taps = new ArrayList<>();
        // Success case: a file path, true, and an empty third argument; the assertion below
        // expects the success string resource in resultText rather than that argument.
        ResultDialog dialog = new ResultDialog("/sdcard/export/log.zip", true, "");
        dialog.setListener(new ResultDialog.ResultListener() {
            @Override
            public void onShare() {
                taps.add("share");
            }

            @Override
            public void onCancel() {
                taps.add("back");
            }
        });

        // show() only queues a fragment transaction; the idle() after it runs that transaction,
        // and without it the dialog's view would not yet be created when the binding is read.
        dialog.show(activity.getSupportFragmentManager(), ResultDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.export_file_success), dialog.binding.resultText.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.negativeButton.getVisibility());
        // The negative button is clicked first and the recorded order is share, then back, so the
        // negative button reaches onShare and the positive button reaches onCancel.
        dialog.binding.negativeButton.performClick();
        dialog.binding.positiveButton.performClick();
        assertEquals(List.of("share", "back"), taps);
    }

    @Test
    public void failureShowsTheMessageWithoutShare() {
        AppCompatActivity activity = start();
        // Failure case: an empty path, false, and a text that resultText must show word for word.
        ResultDialog dialog = new ResultDialog("", false, "device busy");

        dialog.show(activity.getSupportFragmentManager(), ResultDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("device busy", dialog.binding.resultText.getText().toString());
        // GONE rather than INVISIBLE: in the failure case the share button takes no room in the
        // layout.
        assertEquals(View.GONE, dialog.binding.negativeButton.getVisibility());
    }
}
