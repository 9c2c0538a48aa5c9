/*
 * Builds the app selection page, lays out its list, and checks that the item count equals the
 * number of device apps AppUtils reports and that the first item is the first of those apps.
 */
package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.site.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site app's app selection (route /login/LanleRioSelectAppActivity) lists the device apps
 * the program registered, each under its name.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioSelectAppActivityTest {
    @Test
    public void listsTheRegisteredDeviceApps() {
        List<AppInfo> apps = AppUtils.getInstance().getDeviceServiceApps();

        LanleRioSelectAppActivity activity = Robolectric.buildActivity(LanleRioSelectAppActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContent);
        list.measure(0, 0);
        // A 1080 by 20000 layout gives the list room to bind its rows.
        list.layout(0, 0, 1080, 20000);

        // An empty registry would let the count check pass on zero, so at least one app is
        // required.
        assertTrue(apps.size() > 0);
        assertEquals(apps.size(), list.getAdapter().getItemCount());
        // getItem reads the adapter's data directly, so this check does not rely on a bound view
        // holder.
        AppAdapter adapter = (AppAdapter) list.getAdapter();
        assertEquals(apps.get(0).getAppName(), adapter.getItem(0).getAppName());
    }
}
