/*
 * Registers a fake connector for SystemType.UNKNOWN whose ChargerControlApi is a dynamic proxy
 * answering from the answers map. PileSignalSettingViewModel then reads six signals, and the test
 * checks the live data it posts. The Rx io and main-thread schedulers are swapped for trampoline
 * so the chain runs on the calling thread, and the looper is idled so posted values arrive before
 * the asserts. The expected values show the conversions: 32.6 capacity becomes 32 and 15.8 wire
 * current 15, cut rather than rounded, while protect way 1 gives IT and dynamic power 1 gives
 * true. A failed capacity read posts -1 and a failed grounding read posts TN, yet the later
 * signals are still read.
 */
package app.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.ChargerControlApi;

import com.velrotia.app.configuration.bean.PileGroundingMode;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pile setting view model reads the pile's common signals through the connector's
 * ChargerControlApi, one request after the other, and posts each value.
 */
@RunWith(RobolectricTestRunner.class)
public class PileSignalSettingViewModelTest {
    /** What the fake pile answers, by method name; a Throwable is sent as an error. */
    private final Map<String, Object> answers = new HashMap<>();

    /**
     * A minimal connector whose only service is the given API; connect answers with an empty
     * response, and changeCer completes without a value.
     */
    static class PileConnector extends AbstractServiceConnector {
        PileConnector(ChargerControlApi api) {
            addService(ChargerControlApi.class, api);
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

    @Before
    public void setUp() {
        // Trampoline runs scheduled work at once on the current thread, so no background thread is
        // left running when the asserts start.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler pile = (proxy, method, args) -> {
            // Lookup is by method name alone, so all overloads of one name share an answer.
            if (answers.containsKey(method.getName())) {
                Object answer = answers.get(method.getName());
                // Each answer is wrapped as the data of a BaseResponse; a Throwable becomes an
                // error emission instead.
                return answer instanceof Throwable ? Observable.error((Throwable) answer)
                    : Observable.just(new BaseResponse<>(answer));
            }
            // Default interface methods run their own body through the proxy; any other unanswered
            // method fails with an error carrying its name.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        ChargerControlApi api = (ChargerControlApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ChargerControlApi.class}, pile);
        // The factory builds connectors from this supplier; createConnector must follow
        // registration so ServiceFacade holds the fake connector the view model reaches.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new PileConnector(api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Destroying the connector and resetting the plugin hooks keeps the fake and the
        // trampoline schedulers out of other tests.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void initDeviceSignalsPostsEachSignalOfTheChain() {
        answers.put("getAirSwitchCapacity", 32.6F);
        answers.put("getProtectWay", 1);
        answers.put("getPowerLimit", 7.0F);
        answers.put("getRatedCurrent", 11.0F);
        answers.put("getGunWireCurrent", 15.8F);
        answers.put("getDynamicPowerControl", 1);
        PileSignalSettingViewModel viewModel = new PileSignalSettingViewModel();

        viewModel.initDeviceSignals();
        shadowOf(Looper.getMainLooper()).idle();

        // 32.6 is posted as 32, so the fraction is dropped, not rounded up to 33.
        assertEquals(Integer.valueOf(32), viewModel.getAirSwitchCapacity().getValue());
        assertEquals(PileGroundingMode.IT, viewModel.getGroundingMode().getValue());
        assertEquals(Float.valueOf(7.0F), viewModel.getPowerLimit().getValue());
        assertEquals(Float.valueOf(11.0F), viewModel.getFixedMaxChargingPower().getValue());
        assertEquals(Integer.valueOf(15), viewModel.getGunWireCurrent().getValue());
        assertTrue(viewModel.getDynamicPowerSwitch().getValue());
    }

    @Test
    public void failedCapacityAndGroundingReadsFallBackAndTheChainGoesOn() {
        answers.put("getAirSwitchCapacity", new IllegalStateException("no answer"));
        answers.put("getProtectWay", new IllegalStateException("no answer"));
        answers.put("getPowerLimit", 7.0F);
        answers.put("getRatedCurrent", 11.0F);
        answers.put("getGunWireCurrent", 15.8F);
        answers.put("getDynamicPowerControl", 0);
        PileSignalSettingViewModel viewModel = new PileSignalSettingViewModel();

        viewModel.initDeviceSignals();
        shadowOf(Looper.getMainLooper()).idle();

        // -1 marks a capacity that could not be read.
        assertEquals(Integer.valueOf(-1), viewModel.getAirSwitchCapacity().getValue());
        assertEquals(PileGroundingMode.TN, viewModel.getGroundingMode().getValue());
        assertEquals(Float.valueOf(7.0F), viewModel.getPowerLimit().getValue());
        // Dynamic power 0 posts false.
        assertEquals(Boolean.FALSE, viewModel.getDynamicPowerSwitch().getValue());
    }
}
