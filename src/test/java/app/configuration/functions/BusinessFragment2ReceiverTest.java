/*
 * Attaches the page built by its provider and counts each emission of its primary items. It then
 * sends an unrelated broadcast and the access-change broadcast, checking the count after each.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.service.registry.BusinessFragment2Provider;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The business page (route /configuration/BusinessFragment) reloads its tool lists when the IPD
 * access settings change (local broadcast action.ipd.access.modified), and not for other
 * broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragment2ReceiverTest {
    @Test
    public void anAccessChangeReloadsTheTools() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        BusinessFragment2 page = (BusinessFragment2) new BusinessFragment2Provider().newInstance(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        AtomicInteger loads = new AtomicInteger();
        // observeForever needs no lifecycle owner. It may also count a current value on subscribe,
        // which is why the count is kept as a baseline instead of assuming zero.
        page.mViewModel.getPrimaryItems().observeForever(items -> loads.incrementAndGet());
        int before = loads.get();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());

        // sendBroadcastSync delivers to the receivers before returning; idle then runs any work
        // they posted.
        broadcasts.sendBroadcastSync(new Intent("action.other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, loads.get());

        broadcasts.sendBroadcastSync(new Intent("action.ipd.access.modified"));
        shadowOf(Looper.getMainLooper()).idle();
        // One emission past the baseline: one reload for one access change.
        assertEquals(before + 1, loads.get());
    }
}
