/*
 * The first test builds a picture preview, pauses it, sends the locale broadcast and then resumes
 * it, checking the static flag before and after. The second calls the receiver directly with an
 * unrelated action after clearing the flag.
 */
package com.velrotia.app.uikit.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velrotia.app.uikit.picpreview.PicPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A screen on BaseActivity registers the language receiver: a system locale change marks the
 * language as changed, and the next screen to resume consumes the mark (and restarts the app).
 */
@RunWith(RobolectricTestRunner.class)
public class SystemLanguageChangeReceiverTest {
    @Test
    public void localeChangeIsMarkedAndConsumedOnResume() {
        Bundle bundle = new Bundle();
        // One picture is enough to keep the preview open; an empty list would close it at once.
        bundle.putStringArrayList("dataList", new ArrayList<>(Collections.singletonList("/a.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreviewActivity.class).putExtras(bundle);
        ActivityController<PicPreviewActivity> controller = Robolectric.buildActivity(PicPreviewActivity.class, intent)
                .setup();
        controller.pause();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The broadcast is delivered through the main looper, so the looper must be drained before
        // the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SystemLanguageChangeReceiver.isLanguageChanged());

        controller.resume();
        assertFalse(SystemLanguageChangeReceiver.isLanguageChanged());
    }

    @Test
    public void otherBroadcastsLeaveTheMark() {
        // The flag is static, so it is cleared first so that the result does not depend on what
        // ran before.
        SystemLanguageChangeReceiver.setLanguageChanged(false);
        new SystemLanguageChangeReceiver(false).onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertFalse(SystemLanguageChangeReceiver.isLanguageChanged());
    }
}
