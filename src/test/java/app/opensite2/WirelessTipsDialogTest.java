/*
 * Shows WirelessTipsDialog in a Robolectric activity and checks its text and its close button. The
 * steps view must start with the wireless-network steps string and contain exactly one ImageSpan,
 * and clicking got_it_tv must remove the dialog.
 */
package app.opensite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The open-site wireless tips dialog shows the steps with the switch icon after them, and "got it"
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WirelessTipsDialogTest {
    @Test
    public void showsTheStepsAndClosesOnGotIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WirelessTipsDialog dialog = new WirelessTipsDialog();
        dialog.show(activity.getSupportFragmentManager(), "wireless_tips");
        shadowOf(Looper.getMainLooper()).idle();

        TextView steps = dialog.requireView().findViewById(R.id.spannable_tv);
        assertTrue(steps.getText().toString().startsWith(activity.getString(R.string.cmp_cfg_hint_wireless_network_steps)));
        Spanned text = (Spanned) steps.getText();
        // getSpans over the whole text counts every ImageSpan, so a missing or a second icon fails
        // this check.
        assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);

        dialog.requireView().findViewById(R.id.got_it_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isAdded is false only after the dismissal has been processed by the idle above.
        assertFalse(dialog.isAdded());
    }
}
