/*
 * Runs the charging-host wizard on a fake connector. connect() writes an empty signal database,
 * stores its path in a static field and only then creates the connector, whose constructor points
 * its support feature at that file. The connector's device service answers gun signals for guns 1
 * and 2, and its open-site service starts a self-check and reports one discovered kind; each call
 * is logged in CALLS in order. Tests that need timed polling swap in a TestScheduler before
 * opening; disconnect destroys the wizard, the connector and the scheduler hooks and empties
 * CALLS.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.configuration.databinding.OpenSiteStationCheckableBindingBase;
import app.configuration.databinding.ParamsConfigFragmentBinding;
import app.configuration.opensite.ChargingCfgCompleteFragment;
import app.configuration.opensite.DeviceDiscoveringFragment;
import app.configuration.opensite.ParamsConfigFragment;
import app.configuration.opensite.SetupGunNumberFragment;
import app.configuration.opensite.SysSelfCheckFragment;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;
import app.opensite.OpenSiteService;
import app.signal.model.SignalDefinition;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The charging-host quick-setting wizard (route /configuration/OpenSiteChargingHostActivity), on a
 * connected charging host, lays out its steps (parameters, startup, discovery, self-check,
 * completion without the optional features) and opens on the parameter step; its device discovery
 * step has the host search for its devices and lists each kind found, passed when as many answer
 * as are expected; with gun numbering supported, its gun number step lists the host's guns with
 * their numbers; on its parameter step a remaining capacity that is no number yet (only a decimal
 * point) shows the capacity range as its error.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteChargingHostActivityTest {
    /**
     * One discovered kind of type 45638 with two current, two expected and a minimum of one,
     * listing two devices.
     */
    private static final String DISCOVERED = "{\"devList\":[{\"equipType\":45638,\"currNum\":2,\"recNum\":2,"
        + "\"minNum\":1,\"currDevList\":[{\"devId\":\"1\",\"devName\":\"AC/DC 1\"},{\"devId\":\"2\",\"devName\":\"AC/DC 2\"}]}]}";

    /**
     * Static because the static HostConnector writes to it; disconnect clears it, or entries would
     * leak into the next test.
     */
    private static final List<String> CALLS = new ArrayList<>();

    /**
     * Set by connect() before the connector is created, since the HostConnector constructor reads
     * it.
     */
    private static String signalDb;

    /**
     * Kept so disconnect can run the wizard through pause, stop and destroy; it stays null unless
     * a test calls openWizard, which every test here does.
     */
    private ActivityController<OpenSiteChargingHostActivity> controller;

    static class HostConnector extends AbstractServiceConnector {
        HostConnector() {
            // Points the support feature at the prepared database file.
            getSupportFeature().setDbFilePath(signalDb);
            addService(DeviceApi.class, (DeviceApi) Proxy.newProxyInstance(DeviceApi.class.getClassLoader(),
                new Class<?>[] {DeviceApi.class}, (proxy, method, args) -> {
                    // Only getChargeHostSignals is answered; every other call, default methods
                    // included, becomes an error observable.
                    if (!"getChargeHostSignals".equals(method.getName())) {
                        return Observable.error(new UnsupportedOperationException(method.getName()));
                    }
                    // Logged with its first argument, so the gun test's request shows in CALLS.
                    CALLS.add("signals " + args[0]);
                    List<ChargeHostSignalInfo> signals = new ArrayList<>();
                    // Each gun gets its set gun number signal equal to its id plus two sampled
                    // signals at 0.
                    for (String gun : new String[] {"1", "2"}) {
                        signals.add(gunSignal(gun, SignalDefinition.DC_CHARGING_GUN_SIG_SET_SET_GUN_NO, gun));
                        signals.add(gunSignal(gun, SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_NOT_SUPPORT_SOFT_ADDR, "0"));
                        signals.add(gunSignal(gun, SignalDefinition.DC_CHARGING_GUN_SIG_SAMP_COMM_FAILURE_STATUS, "0"));
                    }
                    return Observable.just(new BaseResponse<>(signals));
                }));
            addService(OpenSiteService.class, new OpenSiteService() {
                @Override
                public Observable<BaseResponse<OpenSiteStationRespBean>> startDeviceSelfCheck(int type, int subType) {
                    // Logs the check type and answers result code 0.
                    CALLS.add("start " + type);
                    OpenSiteStationRespBean started = new OpenSiteStationRespBean();
                    started.setResultCode(0);
                    return Observable.just(new BaseResponse<>(started));
                }

                @Override
                public Observable<BaseResponse<OpenSiteStationRespBean>> getDeviceSelfCheckStatus(int type, int subType) {
                    // Every status poll logs its type and returns the same parsed discovery, so
                    // one poll already shows both devices.
                    CALLS.add("status " + type);
                    return Observable.just(new BaseResponse<>(JsonUtil.jsonToObject(OpenSiteStationRespBean.class, DISCOVERED)));
                }
            });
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
    public void connect() {
        // The host's signal database, as the device hands it over: its tables, without signals.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "charging_host_signals.db");
        signalDb = file.getAbsolutePath();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : new String[] {"AlarmSigRes(EquipTypeId, SigId)", "DbConfig(Attr, Value)",
            "EnumRes(EquipTypeId, SigId)", "EquipTypeRes(EquipTypeId)", "GroupRes(EquipTypeId)",
            "SampSig(EquipTypeId, SigId)", "SetSig(EquipTypeId, SigId)", "SigRes(EquipTypeId, SigId, SigCategory2)",
            "TipRes(EquipTypeId, SigId)"}) {
            // If not exists keeps the creates from failing when the file survives from an earlier
            // test.
            db.execSQL("create table if not exists " + table);
        }
        // Closed before the connector that points at it is created.
        db.close();
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, HostConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    /**
     * Wraps one live signal value in a device whose id is the gun and whose type comes from the
     * signal definition.
     */
    private static ChargeHostSignalInfo gunSignal(String gun, SignalDefinition definition, String value) {
        Device device = new Device();
        device.setDeviceId(gun);
        device.setDeviceTypeId(definition.typeId);
        LiveSignalInfo signal = new LiveSignalInfo();
        signal.setSignalId(definition.signalId);
        signal.setSigValue(value);
        return new ChargeHostSignalInfo(device, signal);
    }

    /** Opens the wizard; it is closed after each test (it observes an app-wide message holder). */
    private OpenSiteChargingHostActivity openWizard() {
        // Setup runs create, start and resume; idling then lets the first step's posted work
        // finish.
        controller = Robolectric.buildActivity(OpenSiteChargingHostActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void disconnect() {
        // The wizard is torn down before its connector is dropped.
        controller.pause().stop().destroy();
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        CALLS.clear();
    }

    @Test
    public void opensOnTheParameterStep() {
        OpenSiteChargingHostActivity wizard = openWizard();

        // Without the gun number feature the wizard has five steps, with self-check fourth and
        // completion fifth.
        assertEquals(5, wizard.steps.size());
        assertTrue(wizard.steps.get(3).fragment() instanceof SysSelfCheckFragment);
        assertTrue(wizard.steps.get(4).fragment() instanceof ChargingCfgCompleteFragment);
        boolean shown = false;
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            // A parameter page counts only when resumed, which is the page the wizard shows.
            shown |= page instanceof ParamsConfigFragment && page.isResumed();
        }
        assertTrue(shown);
    }

    @Test
    public void aCapacityOfOnlyADecimalPointIsRefusedWithItsRange() {
        OpenSiteChargingHostActivity wizard = openWizard();
        ParamsConfigFragment params = null;
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            if (page instanceof ParamsConfigFragment) {
                params = (ParamsConfigFragment) page;
            }
        }
        // The binding comes from the page's root view, so the page must have a view by now.
        ParamsConfigFragmentBinding binding = DataBindingUtil.getBinding(params.getView());

        // A lone decimal point is not yet a number, and the field answers at once with an error.
        binding.input4.setText(".");

        // The error is the hint string filled with the bounds 60 and 10000.0.
        assertEquals(wizard.getString(R.string.cfg_open_site_remain_capacity_hint, "60", "10000.0"),
            String.valueOf(binding.tipLayout4.getError()));
    }

    @Test
    public void deviceDiscoveryListsTheDeviceKindsTheHostFinds() {
        // Computation work waits on this clock and moves only when the test advances it, while io
        // and main-thread work run inline.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        OpenSiteChargingHostActivity wizard = openWizard();
        // Index 2 is the discovery step; idling creates its fragment.
        wizard.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        DeviceDiscoveringFragment discovery = null;
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            if (page instanceof DeviceDiscoveringFragment) {
                discovery = (DeviceDiscoveringFragment) page;
            }
        }
        OpenSiteStationCheckableBindingBase binding = DataBindingUtil.getBinding(discovery.getView());

        // Tapping the modify text starts discovery with type 20.
        binding.modifyTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three seconds on the clock bring exactly one status poll, as the asserted CALLS show.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("start 20", "status 20"), CALLS);
        OpenSiteStationCheckableBean acdc = discovery.adapter.getData().get(0);
        assertEquals(wizard.getString(R.string.cfg_dev_acdc), acdc.getTitle());
        // Check status 2 is what the row gets when both current and expected counts are 2.
        assertEquals(Integer.valueOf(2), acdc.getCheckStatus());
    }

    @Test
    public void gunNumberStepListsTheGunsWithTheirNumbers() {
        // A fresh clock that is never advanced, so timed computation work never fires in this
        // test.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Added before opening; with it the wizard has six steps and the gun number step at index
        // 3.
        ServiceFacade.getConnector().getSupportFeature()
            .addFeature(new SupportFeature.SupportFeatureItem("feature_support_setup_gun_number", true));
        OpenSiteChargingHostActivity wizard = openWizard();
        assertEquals(6, wizard.steps.size());
        wizard.viewPager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        SetupGunNumberFragment guns = null;
        for (Fragment page : wizard.getSupportFragmentManager().getFragments()) {
            if (page instanceof SetupGunNumberFragment) {
                guns = (SetupGunNumberFragment) page;
            }
        }

        // onRefresh is called directly to fetch the guns' signals.
        guns.onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        // Two guns, each showing its gun number signal's value under the charger number title.
        assertEquals(2, guns.gunCount);
        assertEquals("1", guns.signalGroups.get(0).getItemValue());
        assertEquals("2", guns.signalGroups.get(1).getItemValue());
        assertEquals(wizard.getString(R.string.cfg_charger_number), guns.signalGroups.get(0).getItemTitle());
    }
}
