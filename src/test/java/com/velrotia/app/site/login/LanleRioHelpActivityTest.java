/*
 * Counts the system and device apps that AppUtils reports, then builds the help page and lays its
 * list out. It compares the item count with that sum. It also compares the first card's name with
 * the first system app, or with the first device app when there are no system apps.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site app's help screen lists every app the program registered (system apps, then device apps),
 * each with its name and description in its own card.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioHelpActivityTest {
    @Test
    public void listsTheRegisteredAppsWithTheirNames() {
        int apps = AppUtils.getInstance().getSystemServiceApps().size()
            + AppUtils.getInstance().getDeviceServiceApps().size();

        LanleRioHelpActivity activity = Robolectric.buildActivity(LanleRioHelpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContent);
        // Layout creates the view holders; without it findViewHolderForAdapterPosition returns
        // null. The 20000 px height leaves room for every card.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);

        // A registry with no apps would let the count check pass on zero, so at least one app is
        // required.
        assertTrue(apps > 0);
        assertEquals(apps, list.getAdapter().getItemCount());
        // System apps come first, so the first card is the first system app unless that list is
        // empty.
        String firstName = AppUtils.getInstance().getSystemServiceApps().isEmpty()
            ? AppUtils.getInstance().getDeviceServiceApps().get(0).getAppName()
            : AppUtils.getInstance().getSystemServiceApps().get(0).getAppName();
        DPGeneralListCell cell = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listCell);
        assertEquals(firstName, cell.getBinding().header.rightGroup.getText().toString());
    }
}
