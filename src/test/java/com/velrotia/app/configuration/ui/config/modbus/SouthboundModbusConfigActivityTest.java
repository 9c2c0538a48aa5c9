/*
 * Builds the southbound page with and without caller extras and inspects both its menu rows and
 * the bundles it prepares for the upload and revoke actions. The rows are found by walking the
 * window's view tree, and hidden rows are counted by GONE visibility. No connector or scheduler
 * setup is used, so only what the page derives from its intent is tested.
 */
package com.velrotia.app.configuration.ui.config.modbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.uploadcert.CaUploadType;

import com.velrotia.app.uikit.views.ConfigMenuView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The southbound Modbus page (route /ui/config/modbus/SouthboundModbusConfigActivity) offers an
 * upload row and a revoke row. The caller's extras decide whether the revoke row shows and which
 * CA type the upload row passes on.
 */
@RunWith(RobolectricTestRunner.class)
public class SouthboundModbusConfigActivityTest {
    /**
     * Stops descending once it finds a ConfigMenuView, so only outermost menu views are counted.
     * Menus nested inside one are skipped.
     */
    private static void collectMenus(View view, List<ConfigMenuView> menus) {
        if (view instanceof ConfigMenuView) {
            menus.add((ConfigMenuView) view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectMenus(group.getChildAt(i), menus);
            }
        }
    }

    private static List<ConfigMenuView> menusOf(SouthboundModbusConfigActivity page) {
        List<ConfigMenuView> menus = new ArrayList<>();
        collectMenus(page.getWindow().getDecorView(), menus);
        return menus;
    }

    /**
     * Counts only GONE rows. An INVISIBLE row still takes space and is not counted.
     */
    private static int goneCount(List<ConfigMenuView> menus) {
        int gone = 0;
        for (ConfigMenuView menu : menus) {
            if (menu.getVisibility() == View.GONE) {
                gone++;
            }
        }
        return gone;
    }

    @Test
    public void withoutExtrasShowsBothRowsAndUploadsTheServiceCa() {
        SouthboundModbusConfigActivity page =
            Robolectric.buildActivity(SouthboundModbusConfigActivity.class).setup().get();

        List<ConfigMenuView> menus = menusOf(page);
        // Exactly two menu rows, upload and revoke, are expected and none is hidden.
        assertEquals(2, menus.size());
        assertEquals(0, goneCount(menus));
        Bundle upload = page.getUploadCertificationBundle();
        assertEquals(43, upload.getInt("setting_type"));
        assertEquals(CaUploadType.MODBUS_SERVICE_CA, upload.getSerializable("setting_upload_ca_type"));
        // With no device_id extra, the upload bundle holds no device id, so getString returns
        // null.
        assertNull(upload.getString("device_id"));
        Bundle revoke = page.getCertificationRevocationBundle();
        // The revoke bundle uses its own type number and the service revocation CRL type.
        assertEquals(44, revoke.getInt("setting_type"));
        assertEquals(CaUploadType.MODBUS_SERVICE_REVOCATION_CRL, revoke.getSerializable("setting_upload_ca_type"));
    }

    @Test
    public void aSouthboundDeviceUploadsTheDeviceSouthboundCaAndCanHideRevoke() {
        // An explicit intent lets the test set the extras the page reads at creation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SouthboundModbusConfigActivity.class);
        intent.putExtra("device_id", "dev-7");
        // Marks the caller as a southbound device, which selects the device southbound CA type for
        // the upload row.
        intent.putExtra("isDeviceSouthModbus", true);
        // False here is what hides the revoke row.
        intent.putExtra("modbusTcpRevokeCerEnable", false);
        SouthboundModbusConfigActivity page =
            Robolectric.buildActivity(SouthboundModbusConfigActivity.class, intent).setup().get();

        // Only the revoke row is hidden; the upload row stays.
        assertEquals(1, goneCount(menusOf(page)));
        Bundle upload = page.getUploadCertificationBundle();
        assertEquals("dev-7", upload.getString("device_id"));
        assertEquals(CaUploadType.DEVICE_SOUTHBOUND_MODBUS_UPLOAD_CA, upload.getSerializable("setting_upload_ca_type"));
        // The device id goes only into the upload bundle. The revoke bundle does not carry the key
        // at all.
        assertFalse(page.getCertificationRevocationBundle().containsKey("device_id"));
    }
}
