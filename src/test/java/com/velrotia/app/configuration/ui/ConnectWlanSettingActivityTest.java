/*
 * Drives the WLAN connection page through three steps in order. Connecting with no network name
 * shows the name-tip toast. Clicking the network row starts the Wi-Fi list. Returning a network
 * with encryption 0 as the activity result sets chooseWifi and hides the tip layout. The data
 * binding is read by reflection from BaseDataBindingActivity's private mDataBinding field, so its
 * views can be clicked and inspected.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.configuration.databinding.ConnectWlanSettingBinding;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The WLAN connection page (/configuration/ConnectWlanSettingActivity) refuses to connect without a
 * network name, and its network row opens the Wi-Fi list, whose pick of an open network hides the
 * encryption choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectWlanSettingActivityTest {
    @Test
    public void aNetworkMustBeNamedOrPicked() throws Exception {
        RouterUtils.startActivity("/configuration/ConnectWlanSettingActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ConnectWlanSettingActivity page = Robolectric.buildActivity(ConnectWlanSettingActivity.class, start)
            .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Field field = BaseDataBindingActivity.class.getDeclaredField("mDataBinding");
        field.setAccessible(true);
        ConnectWlanSettingBinding binding = (ConnectWlanSettingBinding) field.get(page);

        // Calls the click handler directly with a null view while no network name has been typed
        // or picked.
        page.onConnectWlanClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast must be the Wi-Fi name tip string.
        assertEquals(page.getString(R.string.uikit_manage_wifi_name_tips), ShadowToast.getTextOfLatestToast());

        binding.contentLayout.performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertTrue(pick.getComponent().getClassName().endsWith("WifiListActivity"));

        LiveWifiInfo open = new LiveWifiInfo();
        open.setSsid("Site-AP");
        // The test treats encryption 0 as an open network; the assertion below expects it to hide
        // tipLayout.
        open.setEncryption(0);
        // Delivers the pick by calling onActivityResult directly, with the page's
        // REQUEST_CODE_CHOOSE_WIFI, RESULT_OK and the network under the "config" extra.
        page.onActivityResult(ConnectWlanSettingActivity.REQUEST_CODE_CHOOSE_WIFI, Activity.RESULT_OK,
            new Intent().putExtra("config", open));
        assertTrue(page.chooseWifi);
        assertEquals(View.GONE, binding.tipLayout.getVisibility());
    }
}
