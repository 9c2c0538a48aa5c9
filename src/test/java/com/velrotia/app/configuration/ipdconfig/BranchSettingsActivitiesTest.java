/*
 * Opens each IPD branch screen against a SignalService stub that answers getSettings with a single
 * IpdSettingData and records the map passed as its second argument into asked. open puts a device
 * type, id and name into a bundle, routes to the path, checks the target class and builds the page
 * from the recorded intent, so every test sees the request the page made while starting. Tests
 * then compare asked.get(0) and the adapter data. One test also drives BranchSettingsConfigModel
 * obtained through the page's ViewModelProvider and watches the adapter's change notifications.
 */
package com.velrotia.app.configuration.ipdconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.configsync.BranchGroupSettingModel;
import app.configsync.BranchSettingsConfigModel;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.IpdSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The IPD branch screens (definition, group settings, settings) ask the device for the settings
 * of their kind for the device they are opened with and list them; definition and group settings
 * add their row for copying to other branches, and definition's opens the copy page.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchSettingsActivitiesTest {
    /**
     * Request maps in call order. JUnit creates a new instance for each test method, so each test
     * starts with an empty list.
     */
    private final List<Map<String, String>> asked = new ArrayList<>();

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                // args[1] is the request map; the tests read identity_flag and device_id from it.
                asked.add((Map<String, String>) args[1]);
                IpdSettingData current = new IpdSettingData();
                // One setting, signal 100 named Rated current with value 32, on Branch 1; every
                // page gets this same single entry.
                current.setDevName("Branch 1");
                current.setSigId(100);
                current.setSigName("Rated current");
                current.setSigValue("32");
                return Observable.just(BaseResponse.succeed(new ArrayList<ICommonSettingData>(Collections.singletonList(current))));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    private <T extends SettingsAbsActivity<?>> T open(String path, Class<T> type) {
        Bundle extras = new Bundle();
        // device_type_id 5 and device_id 7 are passed as ints, while the request map later carries
        // the id as the string 7.
        extras.putInt("device_type_id", 5);
        extras.putInt("device_id", 7);
        extras.putString("device_name", "IPD 1");
        RouterUtils.startActivity(path, extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void branchSettingsListsTheDevicesSettings() {
        BranchSettingsActivity page = open("/configuration/BranchSettingsActivity", BranchSettingsActivity.class);
        // identity_flag names the kind of settings the page asked for, here branch_settings.
        assertEquals("branch_settings", asked.get(0).get("identity_flag"));
        assertEquals("7", asked.get(0).get("device_id"));
        assertEquals(1, page.adapter.getData().size());
        assertEquals("Rated current", page.adapter.getData().get(0).getData().getSigName());
    }

    @Test
    public void anEditedSettingRedrawsItsRowAlsoWhenItIsTheLast() {
        BranchSettingsActivity page = open("/configuration/BranchSettingsActivity", BranchSettingsActivity.class);
        // Collects positionStart from each range-change notification; notifyItemChanged(i) arrives
        // here as a one-item range starting at i.
        List<Integer> redrawn = new ArrayList<>();
        page.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                redrawn.add(positionStart);
            }
        });
        IpdSettingData limit = new IpdSettingData();
        limit.setSigName("Current limit");
        limit.setSigValue("16");

        // The model is fetched with the page as its ViewModelStoreOwner, so it is the same
        // instance the page uses. handleItemChange on row 0 with a one-child list and the new
        // value 20 is expected to set that list as row 0's children.
        new ViewModelProvider(page).get(BranchSettingsConfigModel.class)
            .handleItemChange(0, new ArrayList<>(Collections.singletonList(limit)), limit, "20");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList(limit), page.adapter.getData().get(0).getData().getChildren());
        // With a single row, position 0 is both the first and the last index, and the list must
        // hold exactly one redraw, at 0.
        assertEquals(Collections.singletonList(0), redrawn);
    }

    @Test
    public void branchGroupSettingsAddTheCopyRow() {
        BranchGroupSettingsActivity page =
            open("/configuration/BranchGroupSettingsActivity", BranchGroupSettingsActivity.class);
        assertEquals("branch_group_settings", asked.get(0).get("identity_flag"));
        // The one stubbed setting plus the appended copy row make 2, with the copy row at index 1
        // carrying SYNC_HINT_TYPE_ID.
        assertEquals(2, page.adapter.getData().size());
        assertEquals(BranchGroupSettingModel.SYNC_HINT_TYPE_ID, page.adapter.getData().get(1).getItemType());
    }

    @Test
    public void branchDefinitionsCopyRowOpensTheCopyPage() {
        BranchDefinitionActivity page = open("/configuration/BranchDefinitionActivity", BranchDefinitionActivity.class);
        assertEquals("branch_definition", asked.get(0).get("identity_flag"));
        assertEquals(2, page.adapter.getData().size());

        // onItemClick is called directly with null rather than through a view, and the page must
        // then start SyncOthersActivity.
        page.getAdapter2().onItemClick(null);
        Intent next = shadowOf((Activity) page).getNextStartedActivity();
        assertEquals(SyncOthersActivity.class.getName(), next.getComponent().getClassName());
        // The copy page receives the opening device_id 7 and a type extra of true; the defaults 0
        // and false would show either extra missing.
        assertEquals(7, next.getIntExtra("device_id", 0));
        assertEquals(true, next.getBooleanExtra("type", false));
    }
}
