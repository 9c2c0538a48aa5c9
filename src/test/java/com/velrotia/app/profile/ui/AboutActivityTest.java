/*
 * Opens AboutActivity through the router with an appId and an about-info config holding only a
 * version. It then checks that the version comes from the config and the logo name falls back to
 * the name AppUtils gives for that appId. find searches the view tree for the page's data binding
 * so the shown texts can be read.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.profile.databinding.ProfileActivityAboutBinding;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The about page (/profile/AboutActivity) shows the version from its about-info config, and the
 * app's own name where the config gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Searches depth-first, because getBinding returns a binding only for the view it was bound
     * to, not for its parents.
     */
    private static ProfileActivityAboutBinding find(View view) {
        if (DataBindingUtil.getBinding(view) instanceof ProfileActivityAboutBinding) {
            return DataBindingUtil.getBinding(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ProfileActivityAboutBinding found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheConfiguredVersionAndTheAppsName() {
        Bundle extras = new Bundle();
        extras.putString("appId", "live_c");
        extras.putString(AboutActivity.ABOUT_INFO_CONFIG_KEY, "{\"version\":\"V100R023C10\"}");
        // The activity is started through the router, and the Intent it started is taken back, so
        // the activity gets exactly the extras the router put in.
        RouterUtils.startActivity("/profile/AboutActivity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // setup drives the activity through create, start and resume so its views are bound before
        // they are read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, routed).setup().get();

        assertEquals("V100R023C10", about.aboutInfo.getVersion());
        String appName = AppUtils.getInstance().getAppById("live_c").getAppName();
        // The config gives no logo name, so the app's name from AppUtils is expected.
        assertEquals(appName, about.aboutInfo.getLogoName());
        ProfileActivityAboutBinding page = find(about.findViewById(android.R.id.content));
        // The page shows Kits.getString(appName), not appName itself.
        assertEquals(Kits.getString(appName), page.logoName.getText().toString());
        assertEquals("V100R023C10", page.version.getText().toString());
    }
}
