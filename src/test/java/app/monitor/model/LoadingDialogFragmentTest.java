/*
 * Shows LoadingDialogFragment in a plain activity and checks its text, a later setMessage, a
 * repeat show under the same tag, and the no-dim layout. The layout id is set through static
 * methods, so it is shared across tests and reset after each one.
 */
package app.monitor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The loading dialog that screens show while they wait (mLoadingFragment): its message, later
 * message updates, and showing it again while it is up.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogFragmentTest {
    /**
     * Restores the default layout, since setLayoutIdNoDim in the second test changes static state
     * that later tests would otherwise inherit.
     */
    @After
    public void resetLayout() {
        LoadingDialogFragment.setLayoutId(com.velrotia.app.monitor.R.layout.loading_fragment_dialog_def_layout);
    }

    @Test
    public void showsItsMessageAndFollowsUpdates() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        LoadingDialogFragment loading = new LoadingDialogFragment("Connecting");

        loading.show(manager, LoadingDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loading.getDialog().isShowing());
        assertEquals("Connecting", loading.textView.getText().toString());
        // setMessage changes the shown text at once, with no looper idle in between.
        loading.setMessage("Reading signals");
        assertEquals("Reading signals", loading.textView.getText().toString());

        // Showing the same dialog again replaces it instead of adding a second copy.
        loading.show(manager, LoadingDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        // One fragment after the second show, and it is the same instance.
        assertEquals(1, manager.getFragments().size());
        assertSame(loading, manager.findFragmentByTag(LoadingDialogFragment.TAG));
    }

    @Test
    public void noDimLayoutLeavesTheScreenBehindUndimmed() {
        LoadingDialogFragment.setLayoutIdNoDim(com.velrotia.app.monitor.R.layout.loading_fragment_dialog_def_layout);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoadingDialogFragment loading = new LoadingDialogFragment();

        loading.show(activity.getSupportFragmentManager(), LoadingDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        // Dim amount exactly 0, compared with a delta of 0.
        assertEquals(0f, loading.getDialog().getWindow().getAttributes().dimAmount, 0f);
    }
}
