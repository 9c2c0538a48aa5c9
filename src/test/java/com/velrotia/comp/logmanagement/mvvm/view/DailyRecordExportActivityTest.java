package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.logs.ui.ItemBindingBase;

import com.velrotia.comp.logmanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordExportActivityTest {
    @Test
    public void exportPageOffersTheAppLogAndTheDeviceRecord() {
        DailyRecordExportActivity page = Robolectric.buildActivity(DailyRecordExportActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = page.findViewById(R.id.segment_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        ItemBindingBase binding = DataBindingUtil.getBinding(row.itemView);
        assertEquals(page.getString(R.string.logm_daily_record_type_device), binding.fileNameText.getText().toString());
    }
}
