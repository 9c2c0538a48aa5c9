package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velrotia.app.base.appinfo.AppUtils;

import app.alarm.adapter.SmartLiConnector;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * On the UPS/SmartLi connect page, a SmartLi Wi-Fi switches to the SmartLi device: its connector and
 * the address that the page's launch extras carry from the connect entry's args (apps/app_ups.json).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartLiConnectTest {
    private ActivityController<SelectWifiActivity> controller;

    @After
    public void tearDown() {
        // the page stops observing the connection's late answer, which would reach a later test
        controller.destroy();
        ServiceFacade.destroyConnector();
    }

    @Test
    public void smartLiWifiConnectsToTheConnectEntrysAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWifiActivity.class)
                .putExtras(AppUtils.getInstance().getAppById("ups_machine").getActivityInfo("connect").getBundleArgs())
                .putExtra("appId", "ups_machine");
        controller = Robolectric.buildActivity(SelectWifiActivity.class, intent).setup();
        SelectWifiActivity page = controller.get();
        page.mConnectedSsid = "SmartLi_01";
        page.toLogin(null);

        assertEquals("smart_li", page.getSelectedAppId());
        assertTrue(ServiceFacade.getConnector() instanceof SmartLiConnector);
        ConnectParam param = ServiceFacade.getConnector().getConnParam();
        assertEquals("127.0.0.1", param.getAddress());
        assertEquals(503, param.getPort());
    }
}
