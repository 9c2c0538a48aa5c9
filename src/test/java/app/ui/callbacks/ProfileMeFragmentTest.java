/*
 * Checks the user center fragment, which is obtained by route and added to a themed host activity.
 * The default arguments turn on uni-account mode. The third test uses the bundle of the third
 * bottom tab of the "charge_pile_owner" tab set, with `appId` set to "charge_one". Two tests send
 * an account-removal broadcast, one local and one system-wide. The page must not finish at once,
 * only after it is paused and resumed. `shows` walks the view tree to find visible text, for
 * checks that do not depend on view ids.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bottomtab.BottomTabFactory;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.ui.ProfileSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The user center (fragment route /profile/ProfileMeFragment) in uni-account mode: without a
 * settings page its setting entry is hidden; an account deleted (local logout broadcast) or
 * removed from the device (system broadcast) closes its page once it is shown again. Charge one's
 * Me tab lists its functions and opens its settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMeFragmentTest {
    /**
     * Kept as a field because the tests pause and resume the host and check `isFinishing()` after
     * `open` returns.
     */
    private ActivityController<AppCompatActivity> controller;

    private ProfileMeFragment<?> open() {
        Bundle args = new Bundle();
        args.putBoolean(ProfileMeFragment.KEY_SETTING_USE_UNI_ACCOUNT, true);
        args.putString(ProfileMeFragment.KEY_SETTING_ACTIVITY_ID, "");
        return open(args);
    }

    private ProfileMeFragment<?> open(Bundle args) {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // The next line uses `routed[0]` at once, so the test relies on the router callback
        // running before `getFragment` returns.
        RouterUtils.getFragment("/profile/ProfileMeFragment", result -> routed[0] = result.getFragment());
        routed[0].setArguments(args);
        // `commitNow` adds the fragment synchronously, so its view exists when `open` returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileMeFragment<?>) routed[0];
    }

    @Test
    public void deletedAccountClosesThePageWithoutASettingEntry() {
        ProfileMeFragment<?> me = open();
        assertEquals(View.GONE, me.getView().findViewById(R.id.setting).getVisibility());

        // `sendBroadcastSync` delivers the intent to the registered receivers before it returns.
        LocalBroadcastManager.getInstance(me.requireContext())
                .sendBroadcastSync(new Intent("action.com.energy.cloud.logout.delete"));
        // The page stays open while it is in the foreground. It only closes when it is shown
        // again, as the next lines check.
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void removedDeviceAccountClosesThePage() {
        ProfileMeFragment<?> me = open();
        // `setPackage` limits the intent to this app's package. Idling the looper then delivers it
        // to the registered receiver.
        me.requireContext().sendBroadcast(new Intent("com.huawei.hwid.ACTION_REMOVE_ACCOUNT")
                .setPackage(me.requireContext().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void chargeOnesMeTabListsItsFunctionsAndOpensItsSettings() {
        // Index 2 is the third tab in the loaded list. Its bundle is the argument set that tab
        // would pass to this fragment.
        Bundle args = BottomTabFactory.loadBottomTabs("charge_pile_owner").get(2).getBundle();
        args.putString("appId", "charge_one");
        ProfileMeFragment<?> me = open(args);
        assertTrue(shows(me.getView(), "Check for updates"));
        assertTrue(shows(me.getView(), "Notifications"));

        View setting = me.getView().findViewById(R.id.setting);
        assertEquals(View.VISIBLE, setting.getVisibility());
        setting.performClick();
        // The settings entry starts an activity. The intent is read back from the application's
        // record of started activities.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileSettingActivity.class.getName(), next.getComponent().getClassName());
        // The settings page gets its function list as the name of a JSON config file under the
        // `funConfigInfo` extra.
        assertEquals("charge_one_setting_fun_en.json", next.getStringExtra("funConfigInfo"));
    }

    /** Whether a shown view under root has the text. */
    public static boolean shows(View root, String text) {
        // A view that is not `VISIBLE` ends the search for its whole subtree, so text inside a
        // hidden container never counts.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // `contentEquals` compares the characters of the `CharSequence`, so styled text with the
        // same characters still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth-first in index order, and the search stops at the first
            // match.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
