/*
 * Drives ScreenStateObserver from a hand-built lifecycle: observe ties a listener to a page,
 * system screen broadcasts are sent and delivered, and the recorded callbacks are compared.
 * Destroying the page must stop later broadcasts from reaching the listener.
 */
package com.velrotia.app.base.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screen receiver as a page joins it: registered by observe, it reports screen off, on and
 * unlock to the page, and is gone once the page is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateObserverTest {
    /**
     * Held in a field because the page lambda is built before the registry exists and reads this
     * field each time it is asked for its lifecycle.
     */
    private LifecycleRegistry lifecycle;

    @Test
    public void reportsScreenEventsUntilThePageIsDestroyed() {
        Context context = RuntimeEnvironment.getApplication();
        LifecycleOwner page = () -> lifecycle;
        // The registry needs its owner at construction, so the owner lambda is made first;
        // createUnsafe skips the main-thread checks a normal registry makes.
        lifecycle = LifecycleRegistry.createUnsafe(page);
        // The page is moved to created before observe, so it is alive when the listener is
        // attached.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        List<String> events = new ArrayList<>();
        new ScreenStateObserver(context).observe(page, new ScreenStateObserver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                events.add("on");
            }

            @Override
            public void onScreenOff() {
                events.add("off");
            }

            @Override
            public void onUserPresent() {
                events.add("present");
            }
        });

        // The three broadcasts are only queued here; they reach the receiver when the main looper
        // is idled.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        // The list order shows the callbacks arrive in the order the broadcasts were sent.
        assertEquals(List.of("off", "on", "present"), events);

        // After ON_DESTROY one more screen-off is sent; the count staying at 3 shows the receiver
        // no longer delivers to the listener.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(3, events.size());
    }
}
