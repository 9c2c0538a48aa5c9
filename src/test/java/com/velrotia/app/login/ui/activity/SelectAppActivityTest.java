/*
 * Launches SelectAppActivity and compares what it shows with the app lists held by the AppUtils
 * singleton. The recent list must match the system service apps, and the app list must match the
 * device service apps, both in count and in the first row's name. A second test finds the toolbar
 * menu icon by its content description, taps it, and reads the four entries from the list in the
 * dialog that opens.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.login.databinding.SelectAppBinding;

/**
 * The app selection screen (/login/selectAppActivity) inflates its login-module binding and lists
 * the flavour's apps that the application registered at start.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectAppActivityTest {
    @Test
    public void listsTheRegisteredSystemAndDeviceApps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAppActivity.class);
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class, intent).setup().get();
        // The binding is fetched from the root_layout view, so the layout has to be inflated
        // through data binding for this to be non-null.
        SelectAppBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.root_layout));

        List<AppInfo> systemApps = AppUtils.getInstance().getSystemServiceApps();
        List<AppInfo> deviceApps = AppUtils.getInstance().getDeviceServiceApps();
        // At least one device app must be registered, or the row lookup below would have nothing
        // to read.
        assertTrue(deviceApps.size() > 0);
        assertEquals(systemApps.size(), binding.recentList.getAdapter().getItemCount());
        assertEquals(deviceApps.size(), binding.appList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());

        RecyclerView list = binding.appList;
        // RecyclerView creates row views only during layout, so the list is measured 1080 wide and
        // up to 4000 high, then laid out at that size, before asking for the holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The app name is read from the second child of the row, so a change to the child order of
        // the row layout breaks this.
        TextView name = (TextView) ((ViewGroup) first.itemView).getChildAt(1);
        assertEquals(deviceApps.get(0).getAppName(), name.getText().toString());
    }

    /**
     * The toolbar's menu icon opens the page's own list: feature description, share log, check for
     * update and About.
     */
    @Test
    public void menuIconListsTheEntries() {
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class).setup().get();
        ArrayList<View> icons = new ArrayList<>();
        // Views are matched by their content description text, not by id.
        activity.getWindow().getDecorView().findViewsWithText(icons, "Uikit more menu",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, icons.size());
        icons.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The list sits in the most recently shown dialog and is found by the uikit module's
        // list_view id.
        ListView entries = ShadowDialog.getLatestDialog().findViewById(com.velrotia.app.uikit.R.id.list_view);
        assertEquals(Arrays.asList("Product feature description", "Uikit share log", "Uikit check for update",
                "Uikit about"), Arrays.asList(entries.getAdapter().getItem(0), entries.getAdapter().getItem(1),
                entries.getAdapter().getItem(2), entries.getAdapter().getItem(3)));
    }
}
