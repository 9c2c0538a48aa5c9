/*
 * Exercises ChargeDownloadActivity's back key, with and without the KEY_IS_FORCE_UPGRADE extra,
 * and the download queue in its VersionDownloadViewModel when every download fails. The queue test
 * fills the model's versionList directly and posts it to versionLiveData so the page lists two
 * rows, then starts the first download from its row button. Results arrive outside the main
 * looper's queue, so the test alternates short sleeps with idling the main looper.
 */
package com.velrotia.app.login.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.upgrade.charge.VersionDownloadViewModel;

import com.velrotia.app.login.R;
import com.velrotia.app.login.data.bean.LoginVersionDownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The version download page may be left with back unless the upgrade is forced; a forced one asks
 * first. A download that fails moves the queue on to the next entry, once.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeDownloadActivityTest {
    @Test
    public void backLeavesUnlessTheUpgradeIsForced() {
        ChargeDownloadActivity free = Robolectric.buildActivity(ChargeDownloadActivity.class).setup().get();
        // Without the extra, back finishes the page at once.
        free.onBackPressed();
        assertTrue(free.isFinishing());

        Intent forced = new Intent(RuntimeEnvironment.getApplication(), ChargeDownloadActivity.class)
                .putExtra(ChargeDownloadActivity.KEY_IS_FORCE_UPGRADE, true);
        ChargeDownloadActivity page = Robolectric.buildActivity(ChargeDownloadActivity.class, forced).setup().get();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // With the forced flag the page stays open and shows a fragment under the activity's TAG
        // instead.
        assertFalse(page.isFinishing());
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag(ChargeDownloadActivity.TAG));
    }

    @Test
    public void failedDownloadsAreTriedOnceEach() throws InterruptedException {
        ChargeDownloadActivity page = Robolectric.buildActivity(ChargeDownloadActivity.class).setup().get();
        // The provider returns the model the page already holds, so entries added here are the
        // ones the page lists and downloads.
        VersionDownloadViewModel model = new ViewModelProvider(page).get(VersionDownloadViewModel.class);
        for (String name : new String[] {"SyneRelA", "SyneRelB"}) {
            LoginVersionDownloadEntity entity = new LoginVersionDownloadEntity();
            entity.setFileName(name);
            // Not a URL, so each download fails with an IOException.
            entity.setDownloadVersionUrl("no-url");
            entity.setIfCanSelect(true);
            model.versionList.add(entity);
        }
        // postValue delivers on the main looper, so the idle after it is what makes the list show
        // the two rows.
        model.versionLiveData.postValue(model.versionList);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rl_charge_download);

        // Only the first row's button is pressed, so the second entry reaching status 3 shows that
        // the queue moved on by itself.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_download_file).performClick();
        // Waits up to 200 rounds of 20 ms, about 4 seconds, for the second entry to reach status
        // 3, the value both entries are asserted to hold.
        for (int i = 0; i < 200 && model.versionList.get(1).getDownLoadStatus() != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, model.versionList.get(0).getDownLoadStatus());
        assertEquals(3, model.versionList.get(1).getDownLoadStatus());
        // Both have failed once: no download of the first is started again.
        assertFalse(model.handler.hasMessages(VersionDownloadViewModel.MSG_START));
        // The queue index ends at 0, and with no MSG_START pending nothing moves it on again.
        assertEquals(0, model.downloadIndex);
    }
}
