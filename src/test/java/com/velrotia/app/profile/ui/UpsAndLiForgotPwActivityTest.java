/*
 * Opens the forgot-password page by its route with no extras and checks three things: its
 * ProfileInfo name is the forgot-password string, its web view loads the URL the class exposes,
 * and that asset file contains the "Forgot password" text. The second test starts several routes
 * and asks the package manager about each resolved component, which throws NameNotFoundException
 * for an activity the manifest does not declare.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The UPS and smart lithium battery forgot-password page, opened without extras as the login page
 * and the login dialogs open it, loads the shipped forgot-password page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class UpsAndLiForgotPwActivityTest {
    @Test
    public void loadsTheForgotPasswordPage() throws IOException {
        RouterUtils.startActivity("/profile/UpsAndLiForgotPwActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UpsAndLiForgotPwActivity page = Robolectric.buildActivity(UpsAndLiForgotPwActivity.class, intent).setup().get();

        // With no extras, the page builds its own ProfileInfo, named from the string resource.
        assertEquals(page.getString(R.string.profile_forgot_password), page.getProfileInfo().getName());
        String url = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertEquals(UpsAndLiForgotPwActivity.getForgotPasswordUrl(), url);
        try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Forgot password"));
        }
    }

    @Test
    public void theRoutedPagesWrittenWithItAreDeclared() throws PackageManager.NameNotFoundException {
        // a phone refuses to start an activity that the manifest doesn't declare
        for (String route : new String[] {"/profile/SaleSupportActivity", "/configuration/uiv2/SiteConfigV2Activity",
                "/profile/ChargeSiteChangePasswordActivity"}) {
            RouterUtils.startActivity(route);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getActivityInfo throws for an undeclared component, which fails the test. The route
            // is the failure message in case the call returns null.
            assertNotNull(route, RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0));
        }
    }
}
