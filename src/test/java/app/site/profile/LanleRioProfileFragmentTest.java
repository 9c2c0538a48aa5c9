/*
 * Both tests route to the profile fragment through RouterUtils, add it to a bare activity with
 * commitNow, and idle the main looper before inspecting it. The first reads mBinding to check the
 * loading views and the logout text. It then expects a tap on logout to put a CommonDialog2 into
 * the fragment's child fragment manager under that class's simple name. The second scrolls the
 * list to its last row and checks that clicking it starts AboutActivity, read from the intents
 * Robolectric records for the application.
 */
package app.site.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velrotia.app.base.util.RouterUtils;

import app.site.databinding.ProfileItemBinding2;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The site app's profile tab (route /profile/LanleRioProfileFragment) opens with its loading row
 * hidden, and its logout button, which reads "Logout", asks before logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioProfileFragmentTest {
    @Test
    public void opensWithTheLoadingRowHiddenAndLogoutAsksFirst() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/profile/LanleRioProfileFragment", result -> routed[0] = result.getFragment());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LanleRioProfileFragment page = (LanleRioProfileFragment) routed[0];

        // The view bound as divider contains tv_load_content; the container and the text inside it
        // must both be GONE when the page opens.
        assertEquals(View.GONE, page.mBinding.divider.getVisibility());
        assertEquals(View.GONE, page.mBinding.divider.findViewById(R.id.tv_load_content).getVisibility());
        // btnLogout is cast to TextView to read its label, which must equal the logout string
        // resource.
        assertEquals(activity.getString(R.string.logout), ((TextView) page.mBinding.btnLogout).getText().toString());
        // The click only queues the dialog's show transaction; the idle() below runs it before the
        // lookup.
        page.mBinding.btnLogout.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The lookup uses the fragment's child fragment manager and the simple class name as tag,
        // so the dialog must be shown with exactly that manager and tag for this to pass.
        assertNotNull(page.getChildFragmentManager().findFragmentByTag(CommonDialog2.class.getSimpleName()));
    }

    @Test
    public void aRowHandsItsClickToThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/profile/LanleRioProfileFragment", result -> routed[0] = result.getFragment());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView rows = routed[0].requireView().findViewById(R.id.rv_profile);

        // the About row (the list's last) opens its page by its route
        int about = rows.getAdapter().getItemCount() - 1;
        // scrollToPosition only requests the move. idleFor lets the list lay out and bind the last
        // row; without it findViewHolderForAdapterPosition can return null.
        rows.scrollToPosition(about);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = rows.findViewHolderForAdapterPosition(about).itemView;
        // DataBindingUtil.getBinding returns the binding attached to the row's root view, and the
        // "About" title confirms the last row is the one under test.
        assertEquals("About", ((ProfileItemBinding2) androidx.databinding.DataBindingUtil.getBinding(row)).profileItem.getTitle());
        ((ProfileItemBinding2) androidx.databinding.DataBindingUtil.getBinding(row)).listCell.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns, and removes, the earliest intent recorded by the shadow
        // application; the row's route must resolve to AboutActivity.
        android.content.Intent opened = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.profile.ui.AboutActivity", opened.getComponent().getClassName());
    }
}
