/*
 * Checks the second Wi-Fi password page and its charge-site variant once a device password rule
 * has been pushed into the WifiSettingViewModel they observe. deviceRule must run after setup and
 * before any typing, because the length limit on the fields comes from that rule. Each step then
 * idles the main looper so observers and text watchers run before the asserts read the views.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import app.login.adapter.WifiSettingViewModel;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The second Wi-Fi password page limits both fields to the device's password rule and enables
 * submit once both are typed; the charge-site one also takes a password scanned from the device
 * label into both fields.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyWifiSecretV2ActivityTest {
    /**
     * Builds a rule of 8 to 10 characters from JSON and sets it on the view model scoped to the
     * given page. ViewModelProvider returns the instance that owner already holds, so this is the
     * same model the page observes.
     */
    private static void deviceRule(Activity page) {
        VerificationRuleInfo rule = JsonUtil.jsonToObject(VerificationRuleInfo.class,
                "{\"minLen\":8,\"maxLen\":10,\"ruleDescription\":\"8 to 10 characters\"}");
        // The page is cast to ViewModelStoreOwner because the parameter is typed as a plain
        // Activity.
        new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) page).get(WifiSettingViewModel.class)
                .verificationRule.setValue(rule);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fieldsFollowTheDeviceRuleAndSubmitBothTyped() {
        ModifyWifiSecretV2Activity activity = Robolectric.buildActivity(ModifyWifiSecretV2Activity.class).setup().get();
        deviceRule(activity);
        EditText newCode = activity.findViewById(R.id.modify_wifi_new_code_et);
        newCode.setText("Abcd@12345678");
        shadowOf(Looper.getMainLooper()).idle();
        // The 13 characters typed are cut to the rule's maxLen of 10, leaving Abcd@12345.
        assertEquals("Abcd@12345", newCode.getText().toString());
        assertFalse(activity.findViewById(R.id.submit_btn).isEnabled());

        ((EditText) activity.findViewById(R.id.modify_wifi_confirm_code_et)).setText("Abcd@12345");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.submit_btn).isEnabled());
    }

    @Test
    public void chargeSiteTakesTheScannedPasswordIntoBothFields() {
        ChargeSiteModifyWifiSecretActivity activity =
                Robolectric.buildActivity(ChargeSiteModifyWifiSecretActivity.class).setup().get();
        deviceRule(activity);
        // Feeds the page the result a scan would return, under the extra scan_wifi_pwd_result and
        // with the request code the activity exposes.
        activity.onActivityResult(ChargeSiteModifyWifiSecretActivity.REQUEST_SCAN_WIFI, Activity.RESULT_OK,
                new Intent().putExtra("scan_wifi_pwd_result", "Scan@5678"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Scan@5678", ((EditText) activity.findViewById(R.id.modify_wifi_new_code_et)).getText().toString());
        assertEquals("Scan@5678", ((EditText) activity.findViewById(R.id.modify_wifi_confirm_code_et)).getText().toString());
        // Scan@5678 has 9 characters, inside 8 to 10, so it is kept whole in both fields and
        // submit turns on without any typing.
        assertTrue(activity.findViewById(R.id.submit_btn).isEnabled());
    }
}
