/*
 * Attaches the startup page to a bare activity and checks that it shows three rows before any
 * signal arrives. It then feeds the shared OpenSiteChargingHostViewModel a system-startup step
 * whose only signal is the insulation self-check status, set to the succeeded enum value. After
 * the looper drains, every check in the page's own view model must read status 2, and the step
 * controller must allow going forward.
 */
package app.configuration.opensite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.signal.model.SignalDefinition;

import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.configuration.bean.QuickSettingStepBean;
import com.velrotia.app.configuration.bean.SelfCheckStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * The charging-host wizard's system startup page lists its three startup checks; a device that
 * reports its insulation self-check passed marks all three passed and lets the wizard go on.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemStartupFragmentTest {
    @Test
    public void aPassedSelfCheckMarksEveryStartupCheckPassed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SystemStartupFragment page = new SystemStartupFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // This count is taken before this test posts any step bean, so the three rows come from
        // the page itself.
        assertEquals(3, page.adapter.getItemCount());

        Map<SignalDefinition, String> signals = new HashMap<>();
        // The value is taken from SelfCheckStatus rather than written as a literal, so the test
        // keeps matching whatever string that enum maps to.
        signals.put(SignalDefinition.INSUL_DETECT_SAMP_SELF_CHECK_STATUS,
            SelfCheckStatus.STATUS_SELF_CHECK_SUCCEEDED.getSignalEnumValue());
        new ViewModelProvider(activity).get(OpenSiteChargingHostViewModel.class).quickSettingStep
            .setValue(new QuickSettingStepBean(ChargeHostStepInfo.STEP_SYSTEM_STARTUP, signals));
        shadowOf(Looper.getMainLooper()).idle();

        // Only each entry's status is asserted here; the list's size is not checked.
        for (OpenSiteStationCheckableBean check : page.viewModel.getCheckableListLive().getValue()) {
            assertEquals(Integer.valueOf(2), check.getCheckStatus());
        }
        assertTrue(page.getStepController().isForwardEnabled());
    }
}
