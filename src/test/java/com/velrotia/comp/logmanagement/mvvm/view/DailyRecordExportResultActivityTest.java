package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velrotia.comp.logmanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordExportResultActivityTest {
    @Test
    public void successfulExportOffersSharingItsFileAndAFailedOneDoesNot() {
        assertEquals(View.VISIBLE, shareButtonAfter(true));
        assertEquals(View.INVISIBLE, shareButtonAfter(false));
    }

    private static int shareButtonAfter(boolean succeeded) {
        // Started with the bundle the export page hands it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyRecordExportResultActivity.class)
                .putExtra("PARAM_KEY", succeeded);
        if (succeeded) {
            intent.putExtra("PARAM_KEY_1", "/logs/export.zip");
        }
        DailyRecordExportResultActivity page =
                Robolectric.buildActivity(DailyRecordExportResultActivity.class, intent).setup().get();
        return page.findViewById(R.id.share_button).getVisibility();
    }
}
