/*
 * Runs LiveHttpUpgradeService.queryOptions through ServiceFacade, as app code reaches it, with no
 * HTTP involved. The SignalService is a java.lang.reflect.Proxy that logs each queried id and
 * fails the first call. Later calls are answered from a fixed map. The expected outcome is two
 * queries, with product family, type and firmware taken from the second. tearDown destroys the
 * facade's connector so that this registration does not carry over into other tests.
 */
package app.converters;

import static org.junit.Assert.assertEquals;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import battery.operation.RemoteOperations;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import data.entity.ConnDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live HTTP link's upgrade service reads the device's product family, product type and
 * firmware for the upgrade page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpUpgradeServiceTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void aV30DeviceWhoseFirstQueryFailsIsReadOnTheQueryAfterIt() {
        // There are six ids in two groups of three, and both groups carry the same three strings.
        // Whichever group the service reads, the expected values match.
        Map<Integer, String> answers = Map.of(0x1745, "SmartLi", 0x1746, "ESM-48100", 0x1748, "V100R003",
            0x19E5, "SmartLi", 0x19E7, "ESM-48100", 0x1174, "V100R003");
        List<Integer> queried = new ArrayList<>();
        // Every SignalService method goes through this one handler. args[0] is logged as an
        // Integer, and args[2] is read as the list of ids asked for.
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, (proxy, method, args) -> {
                queried.add((Integer) args[0]);
                // The first call fails with an IOException. Any later call is answered, so a
                // single retry is enough.
                if (queried.size() == 1) {
                    return Observable.error(new IOException("link down"));
                }
                // The device answers the ids that it has among those asked: v2.0's and v3.0's.
                List<SignalValue> values = new ArrayList<>();
                for (Integer id : (List<Integer>) args[2]) {
                    if (answers.containsKey(id)) {
                        DefaultSignalValue value = new DefaultSignalValue();
                        value.setSignalId(id);
                        value.setSignalValue(answers.get(id));
                        values.add(value);
                    }
                }
                return Observable.just(new BaseResponse<>(values));
            });
        // There is no Retrofit here: both services the test needs are put in with addService, so
        // none is made by createService.
        LocalLiveConnector connector = new LocalLiveConnector(null);
        connector.addService(SignalService.class, signals);
        connector.addService(RemoteOperations.class, new LiveHttpUpgradeService(connector));
        // Marks the connected device with type "30", the case named in the test's name.
        connector.getSupportFeature().setConnDeviceType("30");
        // Registering the supplier under SystemType.UNKNOWN makes createConnector below install
        // this exact connector in the facade.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> connector);
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ConnDeviceInfo info = ServiceFacade.getService(RemoteOperations.class).queryOptions().blockingFirst();

        // Exactly two queries means one failed attempt and one answered attempt, with no further
        // queries after the answer.
        assertEquals(2, queried.size());
        assertEquals("SmartLi", info.productFamily);
        assertEquals("ESM-48100", info.productType);
        assertEquals("V100R003", info.firmware);
    }
}
