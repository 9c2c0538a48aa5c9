/*
 * Opens the charging check page against a fake signal service whose getSettings either reports
 * signal 0x1021 at 1 or answers with code -1. Each call's arguments go into queries, so a test
 * reads the setting type sent and counts retries. The failing flag must be set before the activity
 * is built, since the first query runs during setup. One test checks the charging text and that
 * the button closes the page; the other checks the failure text and that the button queries again.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging check of the charging-host open-site flow asks the device for its system status
 * (setting type 67): a charging device (0x1021 = 1) is reported and the primary button only leaves;
 * a failed query is reported and the primary button asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckChargingStateActivityTest {
    /**
     * Arguments of each getSettings call, in call order.
     */
    private final List<Object[]> queries = new ArrayList<>();

    /**
     * Read by the handler at each call; false answers with the charging status.
     */
    private boolean failing;

    /**
     * Static, so it gets the signal service through its constructor; it serves nothing else.
     */
    static class HostConnector extends AbstractServiceConnector {
        HostConnector(SignalService signals) {
            addService(SignalService.class, signals);
        }

        /**
         * Connecting succeeds with an empty response; changeCer emits nothing and close does
         * nothing.
         */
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

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only getSettings is faked; default interface methods run their own bodies and any other
        // call is an error observable naming the method.
        InvocationHandler host = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                queries.add(args);
                if (failing) {
                    // A response built from code -1 and a message, which the page shows as a
                    // failed check.
                    return Observable.just(new BaseResponse<>(-1, "offline"));
                }
                // One status entry, signal 0x1021 with value 1, is the charging state the first
                // test expects.
                List<ICommonSettingData> status = Collections.singletonList(new IpSettingInfo("0x1021", "0x1021", "1"));
                return Observable.just(new BaseResponse<>(status));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, host);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new HostConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aChargingDeviceIsReportedAndThePageOnlyLeaves() {
        CheckChargingStateActivity page = Robolectric.buildActivity(CheckChargingStateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The first argument of the first query is the setting type 67.
        assertEquals(67, queries.get(0)[0]);
        assertEquals(page.getString(R.string.cfg_open_site_state_charging), ((TextView) page.findViewById(R.id.tvCreateSuccess)).getText().toString());
        assertEquals(page.getString(R.string.cfg_open_site_back), ((TextView) page.findViewById(R.id.btnBottomNextBtn)).getText().toString());
        // The button labelled back finishes the page on click.
        page.findViewById(R.id.btnBottomNextBtn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aFailedCheckIsReportedAndRetried() {
        // Set before building so the query made during setup already fails.
        failing = true;
        CheckChargingStateActivity page = Robolectric.buildActivity(CheckChargingStateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(page.getString(R.string.cfg_open_site_check_failed), ((TextView) page.findViewById(R.id.tvCreateSuccess)).getText().toString());
        // The button now asks again: the setup query plus this one make two.
        page.findViewById(R.id.btnBottomNextBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, queries.size());
    }
}
