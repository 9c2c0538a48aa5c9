/*
 * Serves a proxied signal service and file manager through a test connector and makes io work run
 * at once. It then creates the first pager page and checks the requested file type, the device id
 * and the first list row. The file content is a hand-built log of two records with the older one
 * first, so the row order shows the sort.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.AlarmPagerAdapter;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.equip.protocol.EquipInfo;
import app.export.config.FileDownloadConfig;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The battery test log's first page (BatteryTestLogActivity's pager) asks the device for its
 * normal test log (file type 16) and lists its records, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryTestFragmentTest {
    /**
     * A connector that serves the two proxies. connect answers at once with an empty response, and
     * changeCer completes without a value.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService signals, FileManagerApi files) {
            addService(SignalService.class, signals);
            addService(FileManagerApi.class, files);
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

    /**
     * Makes a dynamic proxy of the interface; every call on it goes to the given handler.
     */
    private static <T> T fake(Class<T> type, InvocationHandler answers) {
        return type.cast(Proxy.newProxyInstance(BatteryTestFragmentTest.class.getClassLoader(),
                new Class<?>[] {type}, answers));
    }

    /** A log of two single-battery records of file type 16, the older one first. */
    private static byte[] log() {
        // A 22-byte header followed by two 32-byte records of four ints and four floats each: 86
        // bytes, zero where nothing is written.
        ByteBuffer data = ByteBuffer.allocate(22 + 2 * 32);
        // An absolute write at offset 2, made before the order switch, so this short is
        // big-endian.
        data.putShort(2, (short) 2);
        data.position(22);
        // From here every record field is written little-endian.
        data.order(ByteOrder.LITTLE_ENDIAN);
        for (int start : new int[] {1600000000, 1700000000}) {
            // Read as seconds since the epoch, 1600000000 falls in 2020 and 1700000000 in 2023. A
            // first row dated 2023/ therefore shows that the newer record leads.
            data.putInt(1).putInt(start).putInt(1).putInt(600);
            data.putFloat(25f).putFloat(10f).putFloat(48.5f).putFloat(90f);
        }
        return data.array();
    }

    @After
    public void tearDown() {
        // Clears the connector and the io hook so they do not reach other tests.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void listsTheDeviceTestLogNewestFirst() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Integer> askedTypes = new ArrayList<>();
        EquipInfo equip = new EquipInfo();
        equip.setEquipType("UPS5000");
        // getDataProvider returns the equipment. Any other call goes to invokeDefault, which runs
        // a default method and throws for an abstract one, so an unexpected call fails the test.
        SignalService signals = fake(SignalService.class, (proxy, method, args) -> "getDataProvider".equals(method.getName())
                ? equip : InvocationHandler.invokeDefault(proxy, method, args));
        FileManagerApi files = fake(FileManagerApi.class, (proxy, method, args) -> {
            if ("downloadFileByConfig".equals(method.getName())) {
                // Records each requested file type; the test expects exactly one request, for 16.
                askedTypes.add(((FileDownloadConfig) args[0]).fileType);
                return Observable.just(new FileDownloadItem(100, 0).setFileContent(log()));
            }
            return InvocationHandler.invokeDefault(proxy, method, args);
        });
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(signals, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Position 0 of the pager adapter gives the battery test page.
        BatteryTestFragment page = (BatteryTestFragment) new AlarmPagerAdapter(activity, 0).createFragment(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(16), askedTypes);
        assertEquals("UPS5000", page.getDeviceId());
        RecyclerView list = page.getView().findViewById(R.id.rv_battery_test_content);
        // Measuring and laying out the list makes it create row views; without this,
        // findViewByPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Normal testLog1", ((TextView) first.findViewById(R.id.firstText)).getText().toString());
        assertEquals("End reason 1", ((TextView) first.findViewById(R.id.thirdText)).getText().toString());
        assertEquals(true, ((TextView) first.findViewById(R.id.secondText)).getText().toString().startsWith("2023/"));
        // 48.50 is the record's float 48.5 shown with two decimals.
        assertEquals("48.50", ((TextView) first.findViewById(R.id.fourthText)).getText().toString());
    }
}
