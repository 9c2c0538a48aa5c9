/*
 * Checks the V2 "me" fragment, which is obtained by route and added to a themed host. It reads the
 * entry titles from the list adapter's data and clicks the "About" entry through `onItemClick`.
 * The started intent must name `AboutActivity`. It then shows the logout dialog and compares its
 * message with the shared uikit logout string. Started activities and dialog fragments are each
 * looked up in two places, because they may be recorded on either the activity or the application,
 * and in either fragment manager.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.profile.ui.AboutActivity;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The V2 "me" tab (fragment route /profile/ProfileV2Fragment) lists the profile entries in its own
 * layout, opens an entry's page, and asks before logging out with the shared uikit text.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileV2FragmentTest {
    @Test
    public void listsTheEntriesOpensOneAndAsksBeforeLogout() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity host = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // The cast on the next line relies on the router callback having run before `getFragment`
        // returns.
        RouterUtils.getFragment("/profile/ProfileV2Fragment", result -> routed[0] = result.getFragment());
        ProfileV2Fragment me = (ProfileV2Fragment) routed[0];
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = me.getView().findViewById(R.id.rv_profile);
        @SuppressWarnings("unchecked")
        List<ProfileItemBean> entries = ((SimpleListAdapter<ProfileItemBean>) list.getAdapter()).getData();
        List<String> titles = new ArrayList<>();
        for (ProfileItemBean entry : entries) {
            titles.add(entry.getTitle());
        }
        // The titles list is the failure message, so a missing "About" shows what was there
        // instead.
        assertTrue(titles.toString(), titles.contains("About"));
        me.onItemClick(entries.get(titles.indexOf("About")));
        // The intent may be recorded on the host activity's shadow or, failing that, on the
        // application's. Both are checked in that order.
        Intent opened = shadowOf(host).getNextStartedActivity();
        if (opened == null) {
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AboutActivity.class.getName(), opened.getComponent().getClassName());

        me.showThemedLogoutDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is tagged with `CommonDialog2`'s simple class name. It may be in the child
        // manager or the host's, and the child manager is tried first.
        CommonDialog2 ask = (CommonDialog2) me.getChildFragmentManager().findFragmentByTag(CommonDialog2.class.getSimpleName());
        if (ask == null) {
            ask = (CommonDialog2) host.getSupportFragmentManager().findFragmentByTag(CommonDialog2.class.getSimpleName());
        }
        assertEquals(host.getString(R.string.uikit_logout_confirm_tips), ask.getMessage().toString());
    }
}
