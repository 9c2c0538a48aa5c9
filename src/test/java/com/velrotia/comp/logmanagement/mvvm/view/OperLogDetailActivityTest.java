/*
 * The test builds one operation record and passes it as the PARAM_KEY extra, the way the log list
 * does. It then reads back the detail page's content, source and user rows.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.log.bean.LogItemInfo2;

import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.list.DPListDescItemView;

import operationlog.OperationTypeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OperLogDetailActivityTest {
    @Test
    public void recordOpenedFromTheLogListShowsItsContentSourceAndUser() {
        LogItemInfo2 record = new LogItemInfo2();
        record.userName = "installer";
        record.operationName = "Set";
        record.operationTarget = "grid code";
        record.setOperationType(OperationTypeMapper.WEB);
        record.setSuccess(true);
        // Started as OperationLogAdapter.openDetailPage starts it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperLogDetailActivity.class)
                .putExtra("PARAM_KEY", record);
        OperLogDetailActivity page = Robolectric.buildActivity(OperLogDetailActivity.class, intent).setup().get();

        // The content joins operationName and operationTarget with one space, so Set and grid code
        // give Set grid code.
        assertEquals("Set grid code", ((TextView) page.findViewById(R.id.content_text)).getText().toString());
        // The WEB operation type is expected to show as WebUI.
        assertEquals("WebUI", valueOf(page, R.id.source_row));
        assertEquals("installer", valueOf(page, R.id.user_row));
    }

    private static String valueOf(OperLogDetailActivity page, int rowId) {
        // Each detail row shows its value in its binding's titleText.
        return ((DPListDescItemView) page.findViewById(rowId)).getBinding().titleText.getText().toString();
    }
}
