/*
 * Drives the self-check page inside a bare Robolectric activity. The page is attached, and the
 * activity's OpenSiteChargingHostViewModel then receives a QuickSettingStepBean for the system
 * self-check step carrying three signal values. After the main looper drains, the page's own view
 * model must hold three checks at status 2, and its step controller must allow going forward. The
 * step bean is posted only after the fragment is committed and idled, so the page is already
 * observing when the value arrives.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The wizard's system self-check page follows the device's self-check signals: the temperature
 * unit done and both units passed mark every check passed and let the wizard go on.
 */
@RunWith(RobolectricTestRunner.class)
public class SysSelfCheckFragmentTest {
    @Test
    public void bothUnitsPassedMarkEveryCheckPassed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SysSelfCheckFragment page = new SysSelfCheckFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Drains main-looper work queued by the commit, so the page's start-up posts run before
        // any signal is delivered.
        shadowOf(Looper.getMainLooper()).idle();

        Map<SignalDefinition, String> signals = new HashMap<>();
        // The start signal must equal the page's own SIGNAL_STATE_DONE constant, so the test
        // follows whatever value that constant holds.
        signals.put(SignalDefinition.TEMP_DETECT_UNIT_SIG_SET_START_SELF_CHECK, SysSelfCheckFragment.SIGNAL_STATE_DONE);
        signals.put(SignalDefinition.TEMP_DETECT_UNIT_SIG_SAMP_SELF_CHECK_STATE, "2");
        signals.put(SignalDefinition.ENERGY_ROUTING_BOARD_GROUP_SAMP_SELF_CHECK_STATE, "2");
        // The view model comes from the activity's ViewModelProvider, and the test relies on the
        // page reading that same activity-scoped instance.
        new ViewModelProvider(activity).get(OpenSiteChargingHostViewModel.class).quickSettingStep
            .setValue(new QuickSettingStepBean(ChargeHostStepInfo.STEP_SYSTEM_SELF_CHECK, signals));
        // setValue dispatches at once on the main thread, and idling lets any work the page posts
        // in response finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        List<OpenSiteStationCheckableBean> checks = page.viewModel.getCheckableListLive().getValue();
        assertEquals(3, checks.size());
        for (OpenSiteStationCheckableBean check : checks) {
            assertEquals(Integer.valueOf(2), check.getCheckStatus());
        }
        assertTrue(page.getStepController().isForwardEnabled());
    }
}
