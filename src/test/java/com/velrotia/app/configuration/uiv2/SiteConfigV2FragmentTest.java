/*
 * Exercises the UX2 site configuration fragment in three ways. In the first two it is hosted in a
 * plain AppCompatActivity with a SignalService proxy behind the service connector: once the query
 * answers one setting, and once it fails. The third test uses the fragment's list adapter on its
 * own, with no device. The proxy records the first argument of every getSettings call in asked,
 * which shows both that the fragment passes its setting_type through and how many times it
 * queried.
 */
package com.velrotia.app.configuration.uiv2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.monitor.model.LoadingLayout;
import app.service.registry.SiteConfigV2FragmentProvider;

import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.adapter.CommonSettingV2Adapter;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The site configuration page (route /configuration/uiv2/SiteConfigV2Fragment), opened with the
 * editable bundle of the monitor bench's configuration tab, asks the device for the tab's setting
 * type and lists its items.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigV2FragmentTest {
    @After
    public void tearDown() {
        // Clears the connector and both scheduler hooks after each test so the next one registers
        // its own.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void editableConfigTabListsTheDeviceItems() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The single setting the fake device returns: id 1, a string item valued 220.
        SignalSettingData voltage = new SignalSettingData();
        voltage.setId(1);
        voltage.setName("Voltage");
        voltage.setValue("220");
        voltage.setUiType(Type.STRING);
        List<Object> asked = new ArrayList<>();
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                asked.add(args[0]);
                // Wraps the one setting in a BaseResponse as a one-element list, so exactly one
                // row is expected below.
                return Observable.just(new BaseResponse<List<ICommonSettingData>>(Collections.singletonList(voltage)));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup creates it, so the fragment's Material
        // views can inflate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The fragment is created through its provider and cast to the concrete class so its
        // fields can be read.
        SiteConfigV2Fragment page = (SiteConfigV2Fragment) new SiteConfigV2FragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putBoolean("need_show_tool_bar", true);
        args.putBoolean("item_enable_edit", true);
        args.putBoolean("setting_single", false);
        // setting_type 20 is what the query below must receive as its first argument.
        args.putInt("setting_type", 20);
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, and the idle that follows runs anything
        // it posted to the main looper, so the query has been made before the asserts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one entry of 20: the fragment queried once and passed setting_type through
        // unchanged.
        assertEquals(Collections.singletonList(20), asked);
        // One row in the recycler view for the one setting returned.
        RecyclerView list = page.getView().findViewById(R.id.uikit_united_v2_setting_recycleView);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedQueryShowsTheErrorWithItsRetry() {
        // The app's default error layout (a test of another application may have set its own).
        LoadingLayout.setDefaultErrorLayout(R.layout.uikit_error_view);
        // The answer comes through the main looper, after the page has started, as on a phone.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Each getSettings call appends its setting type here, so a retry shows up as a second
        // entry.
        List<Object> asked = new ArrayList<>();
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                asked.add(args[0]);
                // The query fails on every call, so both the first load and the retry end in the
                // error state.
                return Observable.error(new IllegalStateException("device unreachable"));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        SiteConfigV2Fragment page = (SiteConfigV2Fragment) new SiteConfigV2FragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putInt("setting_type", 20);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The error view of the fragment's loading layout is visible once the failure has been
        // delivered.
        assertEquals(View.VISIBLE, page.loadingLayout.getErrorView().getVisibility());
        page.loadingLayout.getRetryButton().performClick();
        // Idle again so the retried query and its failure pass through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // Two entries, both 20: the retry repeated the same query with the same setting type.
        assertEquals(Arrays.asList(20, 20), asked);
    }

    @Test
    public void anEditedValueIsTheChangeToSubmit() {
        // No connector or scheduler is needed here: the adapter is built directly and fed one
        // setting.
        SignalSettingData voltage = new SignalSettingData();
        voltage.setId(1);
        voltage.setName("Voltage");
        voltage.setValue("220");
        voltage.setUiType(Type.STRING);
        voltage.setEnableClick(true);
        CommonSettingV2Adapter<ICommonSettingData> adapter =
            new CommonSettingV2Adapter<>(new ArrayList<>(), RuntimeEnvironment.getApplication());
        adapter.replaceData(Collections.singletonList(voltage));

        // The value is changed on the object already handed to the adapter, with no adapter call,
        // and the next lines expect the adapter to report the change.
        voltage.updateData("230");
        // getEffectiveItems(false) is expected to return just the edited item, now holding 230.
        List<ICommonSettingData> changed = adapter.getEffectiveItems(false);
        assertEquals(1, changed.size());
        assertEquals("230", changed.get(0).getItemValue());
    }
}
