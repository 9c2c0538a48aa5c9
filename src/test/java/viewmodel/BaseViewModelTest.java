/*
 * Places a proxied SignalService behind a DeviceConnector registered with ServiceConnectorFactory,
 * then drives BaseViewModel's load and write calls and reads back its LiveData values. getSettings
 * answers with one row named after the requested type. Every other method answers with
 * writeAnswer, emitted as an error when it is a Throwable. setUp replaces the RxJava IO and
 * RxAndroid main-thread schedulers with the trampoline, and tearDown resets them, so each chain
 * runs on the test thread.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The setting pages' base view model loads a type's settings and writes them back through the
 * connected device's SignalService; a write's success or failure becomes the operation status.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {
    /**
     * Each entry is {method name, first argument, last argument}, in call order.
     */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * Each test sets this before a write. A Throwable makes the write fail; any other value is
     * emitted as the write's answer.
     */
    private Object writeAnswer;

    /**
     * A connector whose only service is the given SignalService. connect emits an empty response,
     * changeCer completes without emitting, and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService service) {
            addService(SignalService.class, service);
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SignalService service = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, (proxy, method, args) -> {
                // args[0] is read for every call, so each method these tests reach must take at
                // least one argument.
                calls.add(new Object[] {method.getName(), args[0], args[args.length - 1]});
                if ("getSettings".equals(method.getName())) {
                    SignalSettingData row = new SignalSettingData();
                    // The row's name carries the requested type, so the title "type 20" proves
                    // that the type passed to loadSettingData reached the service.
                    row.setName("type " + args[0]);
                    return Observable.just(new BaseResponse<>(Collections.singletonList(row)));
                }
                return writeAnswer instanceof Throwable ? Observable.error((Throwable) writeAnswer)
                    : Observable.just(writeAnswer);
            });
        // Registering and then creating the connector makes this proxy the SignalService that
        // ServiceFacade hands out until tearDown destroys it.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void loadAsksTheDeviceForThePageTypeAndPostsItsRows() {
        BaseViewModel viewModel = new BaseViewModel();

        viewModel.loadSettingData(20, Collections.singletonMap("k", "v"));
        // Idling delivers anything the view model posted to the main looper before the query
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("getSettings", calls.get(0)[0]);
        assertEquals(20, calls.get(0)[1]);
        BaseResponse<List<ICommonSettingData>> result = viewModel.getQueryResult().getValue();
        assertTrue(result.isSuccess());
        assertEquals("type 20", result.getData().get(0).getItemTitle());
    }

    @Test
    public void aWriteReportsItsOutcomeAsTheOperationStatus() {
        BaseViewModel viewModel = new BaseViewModel();
        // observeForever keeps the status LiveData active for the whole test, across both writes.
        viewModel.getOperationStatus().observeForever(status -> { });
        List<ICommonSettingData> rows = Collections.singletonList(new SignalSettingData());

        writeAnswer = new BaseResponse<>(rows);
        viewModel.setSettingData(59, rows, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A write for type 59 reaches the service as getSettingList. The set result carries the
        // same list object the proxy answered with.
        assertEquals("getSettingList", calls.get(0)[0]);
        assertSame(rows, ((List<?>) viewModel.getSetResult().getValue().getData()));
        assertTrue(viewModel.getOperationStatus().getValue());

        // Switching writeAnswer to an exception makes the second write's Observable fail. The view
        // model must turn that into an unsuccessful set result and a false status, replacing the
        // earlier true.
        writeAnswer = new IllegalStateException("device refused");
        viewModel.setSettingData(59, rows, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(viewModel.getSetResult().getValue().isSuccess());
        assertFalse(viewModel.getOperationStatus().getValue());
    }
}
