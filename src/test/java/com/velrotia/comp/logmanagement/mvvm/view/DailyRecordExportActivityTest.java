/*
 * The first test builds the export page and checks its segment list: two rows, the second bound to
 * the device record text. The second test registers a connector built by
 * DeviceTypeListActivityTest.Connector, sets the connected device type and enables reconnection.
 * It then plays two exports by clicking the download button and setting the export status LiveData
 * by hand, and only the export after the simulated reconnect should open the result page. tearDown
 * resets the ReconnectManager singleton and the ServiceFacade connector, both of which outlive a
 * test.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.iot.signal.ReconnectManager;
import app.logexport.LogExportViewModel;
import app.logs.ui.ItemBindingBase;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.comp.logmanagement.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordExportActivityTest {
    @After
    public void tearDown() {
        ReconnectManager.getInstance().setReconnectionEnable(false);
        ServiceFacade.destroyConnector();
    }

    @Test
    public void exportPageOffersTheAppLogAndTheDeviceRecord() {
        DailyRecordExportActivity page = Robolectric.buildActivity(DailyRecordExportActivity.class).setup().get();
        // Idling runs whatever the page posted to the paused main looper while starting, before
        // the list is read.
        ShadowLooper.idleMainLooper();

        RecyclerView list = page.findViewById(R.id.segment_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Row 1 is created and bound through the adapter itself, so its text is read without
        // relying on laid-out child views.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        ItemBindingBase binding = DataBindingUtil.getBinding(row.itemView);
        assertEquals(page.getString(R.string.logm_daily_record_type_device), binding.fileNameText.getText().toString());
    }

    @Test
    public void onTheTargetDeviceAnExportAfterOneBrokenByTheLinkShowsItsResult() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, null));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The disconnect handling below is expected to act for this connected device type.
        ServiceFacade.getConnector().getSupportFeature().setConnDeviceType("24");
        ReconnectManager.getInstance().setReconnectionEnable(true);
        DailyRecordExportActivity page = Robolectric.buildActivity(DailyRecordExportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With the page as owner, the provider returns the LogExportViewModel already in the
        // page's store, so statuses set on it reach the page's observers.
        LogExportViewModel exports = new ViewModelProvider(page).get(LogExportViewModel.class);

        // The first export is broken by the link; its end shows no result page.
        page.findViewById(R.id.btn_download).performClick();
        // This simulates the link dropping while the first export runs.
        page.handleDisconnectedAndReconnecting();
        ShadowLooper.idleMainLooper();
        exports.getExportStatusLiveData().setValue(-1);
        // getNextStartedActivity returns the next recorded start and removes it, so null means the
        // broken export started nothing.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Exported again after reconnecting, the export ends on its result page.
        page.findViewById(R.id.btn_download).performClick();
        exports.getExportStatusLiveData().setValue(0);
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DailyRecordExportResultActivity.class.getName(), result.getComponent().getClassName());
    }
}
