/*
 * Drives the take-photo dialog end to end in Robolectric. The camera and storage permissions are
 * granted up front, the dialog is shown and its description row is clicked. The camera intent that
 * starts is checked for its action and for the file-provider authority of its output Uri. A camera
 * result is then fed back through onActivityResult with the dialog's own request code, and the
 * callback must receive exactly one path, ending in _temp.jpg, to a file that exists.
 */
package app.dalvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The take-photo dialog: with camera and storage allowed, its camera row starts the camera with a
 * new file of its own as output, and a finished capture hands that file's path to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoDialogTest {
    @Test
    public void cameraCaptureReportsItsFile() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both grants come before the dialog is shown, so the row click is expected to start the
        // camera directly.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> captured = new ArrayList<>();
        TakePhotoDialog dialog = new TakePhotoDialog().setCallback(new TakePhotoDialog.PhotoCallback() {
            @Override
            public void onCameraCaptured(String path) {
                captured.add(path);
            }

            @Override
            public void onAlbumSelected(String path) {
            }
        });
        dialog.showNow(activity.getSupportFragmentManager(), "photo");
        // Drains the main looper so the committed fragment has its view and binding before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.velrotia.app.uikit.R.string.login_take_photo),
                ((android.widget.TextView) dialog.binding.descriptionView).getText().toString());

        dialog.binding.descriptionView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", started.intent.getAction());
        Uri output = started.intent.getParcelableExtra("output");
        assertEquals("com.velrotia.app.fileProvider", output.getAuthority());

        // The result Intent is empty, so the reported path can only come from the file the dialog
        // made before launching the camera, not from result data.
        dialog.onActivityResult(dialog.getCameraRequestCode(), Activity.RESULT_OK, new Intent());
        assertEquals(1, captured.size());
        assertTrue(captured.get(0).endsWith("_temp.jpg"));
        assertTrue(new File(captured.get(0)).exists());
    }
}
