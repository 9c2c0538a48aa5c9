package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
        SelectAppBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.root_layout));

        List<AppInfo> systemApps = AppUtils.getInstance().getSystemServiceApps();
        List<AppInfo> deviceApps = AppUtils.getInstance().getDeviceServiceApps();
        assertTrue(deviceApps.size() > 0);
        assertEquals(systemApps.size(), binding.recentList.getAdapter().getItemCount());
        assertEquals(deviceApps.size(), binding.appList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.titleText.getVisibility());

        RecyclerView list = binding.appList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        TextView name = (TextView) ((ViewGroup) first.itemView).getChildAt(1);
        assertEquals(deviceApps.get(0).getAppName(), name.getText().toString());
    }
}
