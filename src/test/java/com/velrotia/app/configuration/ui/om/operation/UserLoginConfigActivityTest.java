/*
 * Starts the login configuration page twice under Robolectric. The first start passes a title and
 * a setting type in the intent and checks that the toolbar title and the settingType field take
 * those values and that the submit button is inflated. The second start passes no extras and
 * checks that the title falls back to the page's own string resource.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The network management login page (/ui/om/operation/UserLoginConfigActivity) shows its form
 * under the title its caller gives, and its own title without one.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginConfigActivityTest {
    @Test
    public void showsTheFormUnderTheCallersTitle() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserLoginConfigActivity.class)
            .putExtra("setting_title", "NMS login").putExtra("setting_type", 3);
        UserLoginConfigActivity page = Robolectric.buildActivity(UserLoginConfigActivity.class, start).setup().get();
        // Runs the tasks the page posted to the main looper during setup, so the title taken from
        // the extras is in place before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("NMS login", page.toolBarInfo.getTitleObservable().get().toString());
        assertEquals(3, page.settingType);
        assertNotNull(page.findViewById(R.id.submitBtn));

        UserLoginConfigActivity plain = Robolectric.buildActivity(UserLoginConfigActivity.class).setup().get();
        assertEquals(plain.getString(R.string.cfg_config_elvomex_login_config),
            plain.toolBarInfo.getTitleObservable().get().toString());
    }
}
