/*
 * Before each test, shows a SiteSettingDialog for two named SignalSettingData rows in a plain
 * FragmentActivity and collects every byte array its callback delivers. Each test fills the two
 * inputs, clicks confirm and compares the collected bytes. The last test instead recreates the
 * activity.
 */
package sitesetting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Range;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.libattery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two-value site setting dialog: confirm sends the first value and the second times 100 as
 * two big-endian 16-bit numbers; a first value outside 1-36000 sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteSettingDialogTest {
    private final List<byte[]> results = new ArrayList<>();

    private SiteSettingDialog dialog;

    private ActivityController<FragmentActivity> controller;

    @Before
    public void showDialog() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        SignalSettingData period = new SignalSettingData();
        period.setName("Period");
        SignalSettingData ratio = new SignalSettingData();
        ratio.setName("Ratio");
        dialog = new SiteSettingDialog(period, ratio);
        // results::add keeps every delivered array, so results.get(0) holds the bytes of the first
        // confirm.
        dialog.setCallback(results::add);
        dialog.show(activity.getSupportFragmentManager(), "site_setting");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmSendsBothValuesAsTwoBytesEach() {
        assertEquals("Period", ((TextView) dialog.requireView().findViewById(R.id.sig_name1)).getText().toString());
        dialog.input1.setText("3600");
        dialog.input2.setText("45.5");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();

        // 3600 is 0x0E10. 45.5 times 100 is 4550, which is 0x11C6 (17 × 256 + 198). Each number is
        // written high byte first.
        assertArrayEquals(new byte[] {0x0E, 0x10, 0x11, (byte) 0xC6}, results.get(0));
    }

    @Test
    public void aSecondValueInTheDevicesRangeKeepsItsLastUnit() {
        ((SignalSettingData) dialog.setting2).setRanges(Collections.singletonList(new Range<>(40.0, 58.0)));
        dialog.input1.setText("3600");
        dialog.input2.setText("40.3");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();

        // 40.3 times 100 must come out as 4030, not 4029. 4030 is 15 × 256 + 190, so the bytes are
        // 0x0F and 0xBE.
        assertArrayEquals(new byte[] {0x0E, 0x10, 0x0F, (byte) 0xBE}, results.get(0));
    }

    @Test
    public void aFirstValueOutOfItsDefaultRangeSendsNothing() {
        // 0 is below 1, the bottom of the first value's default range, so the callback must never
        // fire.
        dialog.input1.setText("0");
        dialog.input2.setText("1");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();

        assertTrue(results.isEmpty());
    }

    @Test
    public void aDialogShownWhenItsPageIsRecreatedCloses() {
        // The expectation is that the recreated activity holds no fragment under site_setting, so
        // the dialog is closed rather than restored.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("site_setting"));
    }
}
