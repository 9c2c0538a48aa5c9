package com.velrotia.app.site.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's certificate import (route /file/LanleRioCerManageActivity), opened for a device's
 * certificate: it asks for the CA, the certificate and the key file, and the submit button stays off
 * while no file is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioCerManageActivityTest {
    @Test
    public void asksForTheThreeCertificateFilesBeforeSubmitting() {
        Device device = new Device();
        device.setDeviceId("21");
        device.setDeviceName("Li-ion battery 1");
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioCerManageActivity.class)
            .putExtra("type", "cer")
            .putParcelableArrayListExtra("key_device_list", devices);

        LanleRioCerManageActivity activity = Robolectric.buildActivity(LanleRioCerManageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContent);

        assertEquals(3, list.getAdapter().getItemCount());
        TextView submit = activity.findViewById(R.id.btnSubmit);
        assertFalse(submit.isEnabled());
    }
}
