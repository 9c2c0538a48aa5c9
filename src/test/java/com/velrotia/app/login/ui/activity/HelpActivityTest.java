/*
 * Builds the help page and checks its list against AppUtils: the row count is the system apps plus
 * the device apps, and the entry right after the system apps is the first device app, which shows
 * the system apps come first.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The help page lists the system apps and then the device apps that the application registered.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void listsSystemThenDeviceApps() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView apps = activity.findViewById(R.id.rvApps);

        // The number of system apps is also the index at which the device apps begin.
        int system = AppUtils.getInstance().getSystemServiceApps().size();
        int device = AppUtils.getInstance().getDeviceServiceApps().size();
        assertEquals(system + device, apps.getAdapter().getItemCount());
        assertEquals(AppUtils.getInstance().getDeviceServiceApps().get(0).getAppId(),
                activity.getAllApps().get(system).getAppId());
    }
}
