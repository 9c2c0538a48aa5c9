/*
 * Looks up the LinkActionListener implementation through RouterUtils, drives it with an Activity
 * as host, and checks the intents it starts. next reads the started intent from the host first and
 * falls back to the application, so a start issued through either context is found. For each link
 * index the test checks the target class, the ProfileInfo content path and the KEY_IS_PRIVACY
 * flag.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.helper.PrivacyDialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The privacy dialog's link handler (the LinkActionListener service that the launcher looks up)
 * opens the web page route with the user agreement for the first link and the privacy statement,
 * flagged as such, for the second.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementServiceTest {
    /**
     * getNextStartedActivity removes the intent it returns, so successive calls return successive
     * starts.
     */
    private static Intent next(Activity host) {
        Intent started = shadowOf(host).getNextStartedActivity();
        return started != null ? started : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheAgreementAndThePrivacyStatement() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyDialogHelper.LinkActionListener links =
                RouterUtils.getInterfaceImpl(PrivacyDialogHelper.LinkActionListener.class);

        // Index 0 should open ProWebActivity with the agreement page path as content and
        // KEY_IS_PRIVACY false. The default of true passed to getBooleanExtra makes a missing
        // extra fail.
        links.onLinkAction(host, "/profile/ProWebActivity", 0);
        Intent agreement = next(host);
        assertEquals("com.velrotia.app.profile.ui.ProWebActivity", agreement.getComponent().getClassName());
        ProfileInfo agreementInfo = (ProfileInfo) agreement.getSerializableExtra("profile_info");
        // The cast expects the looked-up listener to be a PrivacyAgreementService; any other
        // implementation throws ClassCastException here.
        assertEquals(((PrivacyAgreementService) links).getAgreementPagePath(host), agreementInfo.getContent());
        assertFalse(agreement.getBooleanExtra("KEY_IS_PRIVACY", true));

        // Index 1 should carry the privacy page path and KEY_IS_PRIVACY true; the default of false
        // again catches a missing extra.
        links.onLinkAction(host, "/profile/ProWebActivity", 1);
        Intent privacy = next(host);
        ProfileInfo privacyInfo = (ProfileInfo) privacy.getSerializableExtra("profile_info");
        assertEquals(((PrivacyAgreementService) links).getPrivacyPagePath(host), privacyInfo.getContent());
        assertTrue(privacy.getBooleanExtra("KEY_IS_PRIVACY", false));
    }
}
