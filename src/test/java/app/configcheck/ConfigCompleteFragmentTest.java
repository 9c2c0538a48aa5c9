/*
 * Robolectric test that attaches the completion page to a bare activity and, without any click,
 * reads its step controller's forward label and interceptor state and whether the host activity is
 * finishing.
 */
package app.configcheck;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site check wizard's completion page: its forward button reads "complete" and closes the
 * wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigCompleteFragmentTest {
    @Test
    public void forwardClosesTheWizard() {
        FragmentActivity wizard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConfigCompleteFragment page = ConfigCompleteFragment.newInstance(null);
        // commitNow attaches the page synchronously into the content container, so its view and
        // step controller exist before the looper is idled.
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling the main looper runs any work posted during attachment before the state is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(page.getStepController().getForwardText().equals(page.getString(
            com.velrotia.app.configuration.R.string.uikit_completion)));
        // The forward step is expected to be left un-intercepted on this page.
        assertFalse(page.getStepController().getInterceptor().isForwardIntercepted());
        assertTrue(wizard.isFinishing());
    }
}
