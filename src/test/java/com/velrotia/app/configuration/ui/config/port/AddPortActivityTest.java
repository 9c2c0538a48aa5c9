/*
 * Builds the add-port page, clicks the device field through its data binding, and checks that a
 * DeviceSelectionDialog is shown under the page's TAG.
 */
package com.velrotia.app.configuration.ui.config.port;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.configdialog.DeviceSelectionDialog;
import app.configuration.databinding.AddPortActivityBinding;

import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * On the add-port page (/ui/config/port/AddPortActivity) the device field opens the device
 * selection dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPortActivityTest {
    @Test
    public void theDeviceFieldOpensTheDeviceSelection() throws Exception {
        AddPortActivity page = Robolectric.buildActivity(AddPortActivity.class).setup().get();
        // getDeclaredField sees only fields declared on that exact class, so it must be called on
        // BaseDataBindingActivity, which declares mDataBinding, not on AddPortActivity.
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        // Lets reflection read the field whatever its access modifier.
        field.setAccessible(true);
        ((AddPortActivityBinding) field.get(page)).marqueeText.performClick();
        // Runs the posted fragment transaction, so the dialog is in the fragment manager before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.getSupportFragmentManager().findFragmentByTag(AddPortActivity.TAG)
            instanceof DeviceSelectionDialog);
    }
}
