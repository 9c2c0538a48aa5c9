/*
 * Shows the root-warning tip dialog with one callback per button, each recording its name, its
 * dismiss flag and the check box state. It then clicks sure with the box checked and cancel with
 * the box cleared.
 */
package app.dialog.tip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The root-warning tip dialog reports each button with the state of its "don't show again" box:
 * cancel as a dismissal, sure as not.
 */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {
    @Test
    public void buttonsReportTheirChoiceWithTheBoxState() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<String> results = new ArrayList<>();
        TipDialog dialog = new TipDialog();
        // The first lambda is the cancel callback and the second the sure callback; each is given
        // (dismiss, checked).
        dialog.setCallbacks((dismiss, checked) -> results.add("cancel " + dismiss + " " + checked),
                (dismiss, checked) -> results.add("sure " + dismiss + " " + checked));
        dialog.show(activity.getSupportFragmentManager(), "tip");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(com.velrotia.app.R.string.confirm),
                ((android.widget.TextView) dialog.sureButton).getText().toString());

        dialog.rootCheckBox.setChecked(true);
        dialog.sureButton.performClick();
        dialog.rootCheckBox.setChecked(false);
        dialog.cancelButton.performClick();

        // Sure with the box checked yields dismiss false and checked true; cancel after clearing
        // the box yields dismiss true and checked false, recorded in click order.
        assertEquals("[sure false true, cancel true false]", results.toString());
    }
}
