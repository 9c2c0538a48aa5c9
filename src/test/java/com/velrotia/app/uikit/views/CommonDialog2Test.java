package com.velrotia.app.uikit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The common dialog (such as the UPS/SmartLi main screen's exit question) draws as a dialog:
 * narrower than the screen, on its own background, with its message and both buttons shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialog2Test {
    @Test
    public void drawsItsMessageAndButtonsOnItsOwnBackground() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        CommonDialog2 dialog = new CommonDialog2("Exit?");
        dialog.show(activity.getSupportFragmentManager(), "exit");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("Exit?", ((TextView) root.findViewById(R.id.dialog_common_msg_tv)).getText().toString());
        // the window itself is transparent (CommonDialog2.initView), so the layout carries the background
        assertNotNull(root.getBackground());
        assertTrue(root.getWidth() < activity.getResources().getDisplayMetrics().widthPixels);
        for (int id : new int[] {R.id.dialog_common_left_btn, R.id.dialog_common_right_btn}) {
            View button = root.findViewById(id);
            assertTrue(button.isShown());
            assertTrue(button.getHeight() > 0);
        }
    }
}
