package com.velrotia.app.uikit.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * The shared web page (route /uikit/WebActivity) opened with a url as the about pages route to it: it
 * loads that url and offers itself to the page's script as ElvoMex, which answers the app's
 * strings by name; a link out of the app first asks the user, and confirming closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static WebActivity open() {
        Bundle bundle = new Bundle();
        bundle.putString("toolBarTitle", "Privacy");
        bundle.putString("url", "file:///android_asset/privacyInfo_en.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheRoutedUrlAndAnswersItsScript() {
        WebActivity activity = open();

        ShadowWebView page = shadowOf(activity.webView);
        assertEquals("file:///android_asset/privacyInfo_en.html", page.getLastLoadedUrl());
        assertSame(activity, page.getJavascriptInterface("ElvoMex"));
        assertEquals(activity.getString(R.string.uikit_confirm), activity.getString("uikit_confirm"));
        assertEquals("", activity.getString(""));
    }

    @Test
    public void outsideLinkAsksBeforeLeaving() {
        WebActivity activity = open();
        activity.showUrlDialog("https://localhost/help");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.confirmDialog.isAdded());
        assertEquals("https://localhost/help", activity.confirmUrl);

        activity.confirmDialog.getDialog().findViewById(R.id.dialog_common_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.confirmDialog.isAdded());
    }
}
