/*
 * Drives ServerConfigActivity in its two modes through the confirm button and checks which error
 * toast appears. In choice mode, opened with isChoiceIp true and a JSON array of addresses, the
 * list is shown, and confirm needs first a group name and then a chosen address. Without that
 * flag, the single given address is checked and rejected. DebouncedClickListener keeps the last
 * click times in a static map, so the map is cleared before each later click to keep that click
 * from counting as a repeat.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.ActivitySeverAddressBinding;

import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The server page takes the addresses the app offers: in choice mode it lists them and needs a
 * group name and a chosen address; otherwise it checks the given address before connecting.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerConfigActivityTest {
    @Test
    public void checksTheServerBeforeConnecting() {
        Intent choice = new Intent(RuntimeEnvironment.getApplication(), ServerConfigActivity.class)
                .putExtra("appId", "live_c").putExtra("isChoiceIp", true)
                .putExtra("addresses", "[{\"ip\":\"127.0.0.1\",\"port\":\"443\"},{\"ip\":\"127.0.0.2\",\"port\":\"443\"}]");
        ServerConfigActivity listing = Robolectric.buildActivity(ServerConfigActivity.class, choice).setup().get();
        ActivitySeverAddressBinding binding = findBinding(listing.getWindow().getDecorView());
        assertEquals(2, binding.rvServerList.getAdapter().getItemCount());
        binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the group field still empty, the group error is the one shown.
        assertEquals(listing.getString(R.string.err_group), ShadowToast.getTextOfLatestToast());
        binding.etServerAddress.setText("group");
        // Clearing the recorded click times lets this second click on the same button through at
        // once.
        DebouncedClickListener.lastClickTimes.clear();
        binding.btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The group is now set but no address has been picked from the list, so the select-address
        // prompt appears.
        assertEquals(listing.getString(R.string.login_select_address), ShadowToast.getTextOfLatestToast());

        Intent given = new Intent(RuntimeEnvironment.getApplication(), ServerConfigActivity.class)
                .putExtra("appId", "live_c").putExtra("addresses", "[{\"ip\":\"no address\",\"port\":\"443\"}]");
        ServerConfigActivity checking = Robolectric.buildActivity(ServerConfigActivity.class, given).setup().get();
        // The static click map still holds the earlier test step's click, so it is cleared again
        // for this new page's button.
        DebouncedClickListener.lastClickTimes.clear();
        findBinding(checking.getWindow().getDecorView()).btnConfirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(checking.getString(R.string.err_address), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search from the given view that returns the first ActivitySeverAddressBinding
     * found. It checks a view before its children, children in index order, and returns null if
     * none is found.
     */
    private static ActivitySeverAddressBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof ActivitySeverAddressBinding) {
            return (ActivitySeverAddressBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivitySeverAddressBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
