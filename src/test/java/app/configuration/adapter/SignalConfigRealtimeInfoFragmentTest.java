/*
 * The first test runs the parameter page end to end. It swaps the cloud for an anonymous
 * CloudService behind the service facade and makes RxJava run synchronously. It then resolves the
 * page through the router, attaches it with a device and a setting type, and checks both the query
 * sent and the grouped list. The other tests call ExpandableSettingAdapter directly: a number
 * checked against several ranges, a text checked by its length, and a reused row bound to a second
 * item.
 */
package app.configuration.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.util.Range;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import cloud.CloudService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.cloud.bean.ConfigReqBean;
import com.velrotia.app.platform.cloud.bean.SignalDataGroupBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.uikit.mvvm.BaseBindingViewHolder;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server-side parameter page (route /ui/signal/SignalConfigRealtimeInfoFragment), opened for
 * a setting type, asks the cloud for the device's parameters and lists them by group under its
 * menu bar.
 */
@RunWith(RobolectricTestRunner.class)
public class SignalConfigRealtimeInfoFragmentTest {
    /**
     * One group, Grid, holding one signal, Voltage with id 7, in the JSON shape parsed into
     * SignalDataGroupBean objects.
     */
    private static final String GROUPS = "[{\"groupName\":\"Grid\",\"signalList\":[{\"name\":\"Voltage\",\"id\":7}]}]";

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheDeviceParametersTheCloudReturns() {
        // Trampoline runs io and main-thread work at once on the calling thread, so the response
        // is already applied when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Map<String, Object>> queries = new ArrayList<>();
        CloudService cloud = new CloudService() {
            @Override
            public Observable<BaseResponse<List<SignalDataGroupBean>>> querySignalData(Map<String, Object> params) {
                queries.add(params);
                return Observable.just(new BaseResponse<>(JsonUtil.jsonToList(SignalDataGroupBean.class, GROUPS)));
            }
        };
        // Registers a connector that serves the anonymous CloudService, then creates it for
        // UNKNOWN, the same type tearDown destroys.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(CloudService.class, cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-slot array, because the lambda can only write to an effectively final local. The
        // cast below needs the callback to have run before getFragment returns.
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/ui/signal/SignalConfigRealtimeInfoFragment", result -> routed[0] = result.getFragment());
        SignalConfigRealtimeInfoFragment<?> page = (SignalConfigRealtimeInfoFragment<?>) routed[0];
        ConfigReqBean device = new ConfigReqBean();
        device.setDn("NE=1001");
        Bundle args = new Bundle();
        // Set before commitNow, so the arguments are in place when the page is created. The dn
        // bean's NE=1001 must come back as the query's dn entry.
        args.putInt("setting_type", 3);
        args.putSerializable("dn", device);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("NE=1001", queries.get(0).get("dn"));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.fcg_signal_config_menu).getVisibility());
        // getItemAt(0, -1) gives the Grid group row itself, and that row's sub list holds its
        // signals, here Voltage.
        assertEquals("Grid", page.adapter.getItemAt(0, -1).getItemTitle());
        assertEquals("Voltage", page.adapter.getItemAt(0, -1).getItemSubList().get(0).getItemTitle());
    }

    @Test
    public void aValueInAnyOfTheParametersRangesCanBeSubmitted() {
        SignalSettingData current = new SignalSettingData();
        current.setUiType(Type.FLOAT);
        // Two disjoint ranges. 25 lies in 20..30 and passes; 15 lies between the ranges and is
        // refused, so a value only needs to fit one of them.
        current.setRanges(List.of(new Range<>(0.0, 10.0), new Range<>(20.0, 30.0)));
        current.setValue("25");
        ExpandableSettingAdapter<ICommonSettingData> adapter = new ExpandableSettingAdapter<>(new ArrayList<>());

        assertTrue(adapter.isDataValid(current));
        current.setValue("15");
        assertFalse(adapter.isDataValid(current));
    }

    @Test
    public void aTextLongerThanItsLengthRangeIsRefused() {
        SignalSettingData siteName = new SignalSettingData();
        siteName.setUiType(Type.STRING);
        // For a STRING the range bounds the text length. Site A has 6 characters, within 0..10;
        // Site number 12 has 14 and is refused.
        siteName.setRanges(List.of(new Range<>(0.0, 10.0)));
        siteName.setValue("Site A");
        ExpandableSettingAdapter<ICommonSettingData> adapter = new ExpandableSettingAdapter<>(new ArrayList<>());

        assertTrue(adapter.isDataValid(siteName));
        siteName.setValue("Site number 12");
        assertFalse(adapter.isDataValid(siteName));
    }

    @Test
    public void aRecycledInputRowLeavesTheParameterItShowedBefore() {
        SignalSettingData voltage = new SignalSettingData();
        voltage.setUiType(Type.STRING);
        voltage.setValue("230");
        SignalSettingData frequency = new SignalSettingData();
        frequency.setUiType(Type.STRING);
        frequency.setValue("50");
        // Two STRING items, so one holder can be bound to the first and then reused for the
        // second.
        ExpandableSettingAdapter<ICommonSettingData> adapter =
            new ExpandableSettingAdapter<>(new ArrayList<>(List.of(voltage, frequency)));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list gets a layout manager and the adapter so it can act as the parent the holder is
        // inflated into.
        list.setAdapter(adapter);

        BaseBindingViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // Rebinding the same holder to frequency puts 50 into its input. Voltage must still hold
        // 230, so the reused row must not write back into the item it showed before.
        adapter.onBindViewHolder(row, 1);
        assertEquals("230", voltage.getItemValue());
    }
}
