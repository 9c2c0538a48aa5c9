/*
 * Robolectric tests of DownUpgradeActivity backed by a fake site connection, registered in
 * ConnectionRegistry under "site_elvomex". The fake carries a dynamic proxy of RawCertApi, so a
 * lambda decides the answer to every API call the screen makes. Each intent carries a map with the
 * device's product type and firmware, plus an offering string. The first test fails
 * getFirmwareInfo with UnknownHostException and pumps the main looper until a fragment tagged
 * DownUpgradeActivity.TAG appears. The second pushes a failed download state straight into the
 * screen's model and expects exactly one launch of the login activity.
 */
package com.velrotia.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.auth.api.RawCertApi;
import app.connector2.AbstractServiceConnector;

import com.huawei.torrevia.ui.TorreviaActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownLoadBean;
import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownState;
import com.velrotia.app.platimpl.serviceconnector.live.bean.DoMainConfigBean;

import connector.ConnectionRegistry;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The online upgrade screen (route /upgrade/LanleRioDownUpgradeActivity), opened for a device's
 * product: its first check asks the site connection for the firmware info, and when the upgrade
 * server can't be reached it offers to switch the Wi-Fi network.
 */
@RunWith(RobolectricTestRunner.class)
public class DownUpgradeActivityTest {
    /**
     * Minimal connector whose only service is the given RawCertApi; connect emits one empty
     * BaseResponse, changeCer completes with no item, and close does nothing.
     */
    static class SiteConnection extends AbstractServiceConnector {
        SiteConnection(RawCertApi api) {
            addService(RawCertApi.class, api);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }

    @Test
    public void anUnreachableUpgradeServerOffersToSwitchTheNetwork() {
        List<String> asked = new ArrayList<>();
        // The proxy records method names in call order. getFirmwareInfo fails with
        // UnknownHostException, and every other method returns Observable.never(), which stays
        // pending and never answers.
        RawCertApi api = (RawCertApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {RawCertApi.class},
            (proxy, method, args) -> {
                asked.add(method.getName());
                return "getFirmwareInfo".equals(method.getName())
                    ? Observable.error(new UnknownHostException("upgrade server"))
                    : Observable.never();
            });
        // The screen is expected to find its API through this registered key; every call the test
        // observes arrives through the proxy above.
        ConnectionRegistry.register("site_elvomex", new SiteConnection(api));
        HashMap<String, String> device = new HashMap<>();
        device.put(DownUpgradeActivity.KEY_PRODUCT_TYPE, "SmartLogger3000");
        device.put(DownUpgradeActivity.KEY_FIRMWARE, "V300R023C00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownUpgradeActivity.class)
            .putExtra("map_param", device)
            .putExtra("PARAM_KEY_1", "SmartLogger");

        DownUpgradeActivity activity = Robolectric.buildActivity(DownUpgradeActivity.class, intent).setup().get();
        // Waits at most 100 rounds of idling the main looper and sleeping 20 ms, roughly 2
        // seconds, for work posted from other threads. It stops early once the tagged fragment
        // exists, and if the fragment never appears the assertion below fails.
        for (int i = 0; i < 100
            && activity.getSupportFragmentManager().findFragmentByTag(DownUpgradeActivity.TAG) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
        }

        // Checks that the first call the screen made was the firmware query, not just any call.
        assertEquals("getFirmwareInfo", asked.get(0));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DownUpgradeActivity.TAG));
    }

    @Test
    public void aDownloadRefusedForAnEndedSessionOpensTheLoginOnce() {
        // Every API call here stays pending forever, so no network answer can interfere with the
        // state the test sets by hand.
        ConnectionRegistry.register("site_elvomex", new SiteConnection((RawCertApi) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {RawCertApi.class}, (proxy, method, args) -> Observable.never())));
        HashMap<String, String> device = new HashMap<>();
        device.put(DownUpgradeActivity.KEY_PRODUCT_TYPE, "SmartLogger3000");
        device.put(DownUpgradeActivity.KEY_FIRMWARE, "V300R023C00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownUpgradeActivity.class)
            .putExtra("map_param", device)
            .putExtra("PARAM_KEY_1", "SmartLogger")
            .putExtra("profile_info", new DoMainConfigBean());
        DownUpgradeActivity activity = Robolectric.buildActivity(DownUpgradeActivity.class, intent).setup().get();
        DownLoadBean ended = new DownLoadBean();
        ended.setDownState(DownState.ERROR);
        ended.setCode(107);
        // The identity joins the product type with C10, while the intent's firmware ends in C00.
        ended.setIdentity("SmartLogger3000V300R023C10");

        // setValue runs on the test's main thread, so the screen's observer is expected to react
        // before the assertions run.
        activity.mHoupModel.mDownloadState.setValue(ended);

        assertEquals(TorreviaActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second getNextStartedActivity returning null proves the login was started only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
