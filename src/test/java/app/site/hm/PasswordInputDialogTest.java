/*
 * Opens the certificate manage screen for one device and takes its "key" row. reuploadItem then
 * starts a file pick for a result. The test answers that request with the path of a small file it
 * writes, which makes the screen show the password dialog. The dialog's window must carry
 * FLAG_SECURE. Confirming with no text raises a toast and keeps the dialog, while a typed password
 * closes it and lands in the key row.
 */
package app.site.hm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioCerManageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The key password dialog that the site certificate import asks with once a key file is picked:
 * its window is kept out of screenshots, an empty password is refused, and a typed one goes to the
 * key row.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordInputDialogTest {
    /**
     * Depth-first search for the first TextView with exactly this text, or null if none has it.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Idles first, so pending show or dismiss transactions have run. It returns null when no
     * password dialog is attached, which the test uses to check that the dialog closed.
     */
    private static PasswordInputDialog dialogOf(LanleRioCerManageActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (PasswordInputDialog) activity.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof PasswordInputDialog).findFirst().orElse(null);
    }

    @Test
    public void refusesAnEmptyPasswordAndHandsATypedOneToTheKeyRow() throws IOException {
        Device device = new Device();
        device.setDeviceId("21");
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioCerManageActivity.class)
            .putExtra("type", "cer")
            .putParcelableArrayListExtra("key_device_list", devices);
        LanleRioCerManageActivity activity = Robolectric.buildActivity(LanleRioCerManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContent);
        // get() throws if the adapter holds no row of type "key".
        FileSelectItem key = ((LanleRioCerManageActivity.CertFileAdapter) list.getAdapter()).getData().stream()
            .filter(item -> "key".equals(item.getType())).findFirst().get();

        LanleRioCerManageActivity.reuploadItem(activity, key);
        // The recorded request keeps its intent, and receiveResult matches on that same intent to
        // deliver the result to the right request code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = new File(activity.getFilesDir(), "device.key");
        // A real file must exist at the returned path; try-with-resources closes it before the
        // result is delivered.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("key".getBytes());
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
            new Intent().putExtra("/uikit/FILE_MANAGER_ACTIVITY", file.getPath()));
        PasswordInputDialog dialog = dialogOf(activity);
        assertNotNull(dialog);
        // The masked bit is non-zero only when FLAG_SECURE is set on the dialog's window.
        assertNotEquals(0, dialog.getDialog().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        View root = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(withText(root, activity.getString(R.string.uikit_please_enter_password)));
        // Confirm is pressed while the edit text is still empty.
        withText(root, activity.getString(R.string.cer_confirm)).performClick();
        // The refusal is shown as a toast whose view holds the password_not_empty text, and the
        // dialog stays attached.
        assertNotNull(withText(ShadowToast.getLatestToast().getView(), activity.getString(R.string.password_not_empty)));
        assertNotNull(dialogOf(activity));

        dialog.getEditText().setText("secret");
        withText(root, activity.getString(R.string.cer_confirm)).performClick();
        assertNull(dialogOf(activity));
        // The typed password ends up as the key row's key value.
        assertEquals("secret", key.getKeyValue());
    }
}
