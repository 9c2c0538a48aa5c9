package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The user center (fragment route /profile/ProfileMeFragment) in uni-account mode: without a
 * settings page its setting entry is hidden; an account deleted (local logout broadcast) or
 * removed from the device (system broadcast) closes its page once it is shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMeFragmentTest {
    private ActivityController<AppCompatActivity> controller;

    private ProfileMeFragment<?> open() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/profile/ProfileMeFragment", result -> routed[0] = result.getFragment());
        Bundle args = new Bundle();
        args.putBoolean(ProfileMeFragment.KEY_SETTING_USE_UNI_ACCOUNT, true);
        args.putString(ProfileMeFragment.KEY_SETTING_ACTIVITY_ID, "");
        routed[0].setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileMeFragment<?>) routed[0];
    }

    @Test
    public void deletedAccountClosesThePageWithoutASettingEntry() {
        ProfileMeFragment<?> me = open();
        assertEquals(View.GONE, me.getView().findViewById(R.id.setting).getVisibility());

        LocalBroadcastManager.getInstance(me.requireContext())
                .sendBroadcastSync(new Intent("action.com.energy.cloud.logout.delete"));
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void removedDeviceAccountClosesThePage() {
        ProfileMeFragment<?> me = open();
        me.requireContext().sendBroadcast(new Intent("com.huawei.hwid.ACTION_REMOVE_ACCOUNT")
                .setPackage(me.requireContext().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
