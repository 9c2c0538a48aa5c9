/*
 * Runs the open-site wizard against one fake connector and checks five of its steps, each reached
 * by paging the wizard's view pager to an index and finding the page fragment by exact class.
 * setUp makes Rx run inline and registers SiteConnector, whose open-site service answers each
 * query with fixed data and records every parameter request in sentParams. openWizard hands the
 * wizard an imported configuration whose signal 100 sits under device type 38, the type of the one
 * device the service lists, which ties the config to the device step's row. tearDown stops the
 * alarm monitor and drops the connector and scheduler hooks.
 */
package com.velrotia.app.configuration.opensite;

import app.platform.monitor.AlarmMonitor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.RelayControlItemBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite.OpenSiteService;
import app.opensite2.OpenSiteDeviceConfigFragment;
import app.opensite2.OpenSiteSystemSettingsFragment;
import app.opensite2.OpenSiteVersionsFragment;
import app.opensite2.OpenSiteWirelessSettingsFragment;
import app.opensite2.SystemCheckFragment;
import app.opensite2.SystemCheckReportStep;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-site wizard (OpenSiteActivity): its versions step shows the device's versions, the
 * wireless step lists the device switches and turns one on, the device step lists the devices of
 * the imported configuration and opens their settings, and the system settings step lists the
 * configuration's steps and opens one; the system check step reports the site's scene and writes
 * the open-site report.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteActivityTest {
    /**
     * Every queryParams request in call order; JUnit builds a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<OpenSiteParamBean> sentParams = new ArrayList<>();

    /**
     * An inner class, not static, so its service can add to this test's sentParams.
     */
    class SiteConnector extends AbstractServiceConnector {
        SiteConnector() {
            addService(AlarmService.class, new AlarmService() {
                // Answers every alarm query with an empty alarm list.
                @Override
                public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
                    Alarm none = new Alarm();
                    none.setAlarmList(new ArrayList<>());
                    return Observable.just(new BaseResponse<>(none));
                }
            });
            addService(OpenSiteService.class, new OpenSiteService() {
                @Override
                public Observable<BaseResponse<List<VersionInfo>>> queryVersions(String type) {
                    // Type 0 gives the SMU version, type 2 the BSP version and any other type an
                    // SO library version, one entry each.
                    VersionInfo info = "0".equals(type) ? version("SMU", "V100R001")
                            : "2".equals(type) ? version("BSP", "V200") : version("SO", "libx 1.0");
                    return Observable.just(new BaseResponse<>(Collections.singletonList(info)));
                }

                @Override
                public Observable<BaseResponse<Boolean>> checkHttpSupport() {
                    return Observable.just(new BaseResponse<>(false));
                }

                // One relay, device 7, whose signal 1001 reads 0 and whose states map On to 42405
                // and Off to 0; the wireless test turns it on.
                @Override
                public Observable<BaseResponse<List<OpenSiteConfigSigDevInfo>>> queryConfigSigDevices(String smuVersionCode) {
                    OpenSiteConfigSigDevInfo relay = new OpenSiteConfigSigDevInfo();
                    relay.setDevName("iRelay 1");
                    relay.setDevType("42");
                    relay.setDevId("7");
                    relay.setSigId("1001");
                    relay.setSigName("Output");
                    relay.setSigValue("0");
                    LinkedHashMap<String, String> states = new LinkedHashMap<>();
                    states.put("On", "42405");
                    states.put("Off", "0");
                    relay.setEnumInfo(states);
                    return Observable.just(new BaseResponse<>(Collections.singletonList(relay)));
                }

                @Override
                public Observable<BaseResponse<List<OpenSiteParamBean>>> queryParams(OpenSiteParamBean requestBean) {
                    // Records the request, then answers with one bean whose return code status is
                    // true.
                    sentParams.add(requestBean);
                    OpenSiteParamBean answer = new OpenSiteParamBean();
                    answer.setReturnCodeStatus(true);
                    return Observable.just(new BaseResponse<>(Collections.singletonList(answer)));
                }

                @Override
                public Observable<BaseResponse<List<String>>> queryDeviceTypes() {
                    return Observable.just(new BaseResponse<>(Collections.singletonList("Scene A")));
                }

                @Override
                public Observable<BaseResponse<List<Device>>> getDeviceList(String deviceTypeId, String smuVersionCode) {
                    Device rectifier = new Device();
                    rectifier.setDeviceTypeId("38");
                    rectifier.setDeviceId("5");
                    rectifier.setDeviceName("Rectifier 1");
                    return Observable.just(new BaseResponse<>(Collections.singletonList(rectifier)));
                }
            });
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            // Connecting succeeds with an empty response; changeCer emits nothing and close does
            // nothing.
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

    private static VersionInfo version(String title, String value) {
        VersionInfo info = new VersionInfo();
        info.setVersionTitle(title);
        info.setSigValue(value);
        return info;
    }

    @Before
    public void setUp() {
        // Inline schedulers make each service answer land before the looper idles, so assertions
        // see finished pages.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Registered by constructor reference, so createConnector builds a SiteConnector bound to
        // this test instance.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, SiteConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // an alarm page left started keeps the shared monitor's timed refresh running into later tests
        AlarmMonitor.getInstance().stopMonitoring("device");
        AlarmMonitor.getInstance().stopMonitoring("");
        // Dropping the connector and resetting the Rx hooks keeps one test's fakes out of the
        // next.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The wizard started with an imported configuration of a site identity step and a device running step. */
    private static OpenSiteActivity openWizard() {
        // The site identity step carries no units; only the device running step holds a unit.
        ImportedConfigFileInfo.StepInfo identity = new ImportedConfigFileInfo.StepInfo();
        identity.setClassType("SiteIdentity");
        ImportedConfigFileInfo.ItemInfo signal = new ImportedConfigFileInfo.ItemInfo();
        signal.setSigID("100");
        ImportedConfigFileInfo.UnitInfo unit = new ImportedConfigFileInfo.UnitInfo();
        // Device type 38 matches the rectifier getDeviceList returns, and signal 100 is what the
        // device step's settings intent must carry.
        unit.setDeviceType("38");
        unit.setItemInfoList(Collections.singletonList(signal));
        ImportedConfigFileInfo.StepInfo running = new ImportedConfigFileInfo.StepInfo();
        running.setClassType("DeviceRunning");
        running.setUnitInfoList(Collections.singletonList(unit));
        ImportedConfigFileInfo config = new ImportedConfigFileInfo();
        config.setStepInfoList(List.of(identity, running));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenSiteActivity.class);
        // The configuration goes in under key_extra before the activity is built.
        intent.putExtra("key_extra", config);
        OpenSiteActivity activity = Robolectric.buildActivity(OpenSiteActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Turns the pager to the index without animation and idles the looper so the page fragment
     * exists, then returns the first fragment whose class is exactly the type; a subclass does not
     * match, and no match fails the test.
     */
    private static <T extends Fragment> T step(OpenSiteActivity wizard, int index, Class<T> type) {
        wizard.viewPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scans the adapter in order and returns the first row whose data is a setting item of the
     * given class type; an absent class type fails the test, so a bare call asserts the row
     * exists.
     */
    private static int positionOf(OpenSiteSystemSettingsFragment page, String classType) {
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            Object data = ((IMultiTypeItem<?>) page.getAdapter().getItem(i)).getData();
            if (data instanceof OpenSiteSettingOrConfigItem
                    && classType.equals(((OpenSiteSettingOrConfigItem) data).getClassType())) {
                return i;
            }
        }
        throw new AssertionError("no " + classType);
    }

    @Test
    public void versionsStepShowsTheDeviceVersions() {
        OpenSiteActivity wizard = openWizard();
        OpenSiteVersionsFragment versions = step(wizard, 0, OpenSiteVersionsFragment.class);

        assertNotNull(versions);
        // The SMU field shows the type 0 value alone, while the BSP field joins the type 2 title
        // and value with a space.
        assertEquals("V100R001", versions.viewModel.smuVersion.get());
        assertEquals("BSP V200", versions.viewModel.bspVersion.get());
        // The step controller also holds the SMU version code in its check data.
        assertEquals("V100R001", ((SystemCheckReportStep) wizard.stepController).getCheckData().getSmuVersionCode());
    }

    @Test
    public void wirelessStepListsTheDeviceSwitchesAndTurnsOneOn() {
        OpenSiteWirelessSettingsFragment wireless = step(openWizard(), 1, OpenSiteWirelessSettingsFragment.class);
        RecyclerView list = wireless.binding.recyclerView;
        // Zero specs are unspecified ones; with the layout at 1000 by 2000 the list binds its
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RelayControlItemBinding row = ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0))
                .bindingAs(RelayControlItemBinding.class);
        // The label is the device name with the signal name in full-width parentheses.
        assertEquals("iRelay 1（Output）", row.labelText.getText().toString());

        // The divider click turns the relay on: one request for device 7 setting signal 1001 to
        // the On value 42405, in sigId=value form.
        row.divider.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("7", sentParams.get(0).getDeviceId());
        assertEquals(List.of("1001=42405"), sentParams.get(0).getSetInfoList());
        // After the true return code the row holds the new value.
        assertEquals("42405", wireless.adapter.getItem(0).getSigValue());
    }

    @Test
    public void deviceStepListsTheConfiguredDevicesAndOpensTheirSettings() {
        OpenSiteActivity wizard = openWizard();
        OpenSiteDeviceConfigFragment devices = step(wizard, 2, OpenSiteDeviceConfigFragment.class);
        // The DeviceRunning row is titled with the device name from getDeviceList.
        int rectifier = positionOf(devices, "DeviceRunning");
        assertEquals("Rectifier 1", ((IMultiTypeItem<OpenSiteSettingOrConfigItem>) devices.getAdapter().getItem(rectifier))
                .getData().getTitle());

        // The click handler is called directly, so no layout of the list is needed.
        devices.handleItemClick(devices.getAdapter(), rectifier);

        Intent settings = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // Setting type 11 opens the device's settings; the key params in map_param include signal
        // 100 from the configuration.
        assertEquals(11, settings.getIntExtra("setting_type", -1));
        assertTrue(((HashMap<?, ?>) settings.getSerializableExtra("map_param")).get("open_site_key_params")
                .toString().contains("100"));
    }

    @Test
    public void systemSettingsStepListsTheStepsAndOpensTheSiteIdentity() {
        OpenSiteActivity wizard = openWizard();
        OpenSiteSystemSettingsFragment settings = step(wizard, 3, OpenSiteSystemSettingsFragment.class);
        // SysTime is listed though the configuration has no such step; positionOf fails the test
        // if it is missing.
        positionOf(settings, "SysTime");

        settings.handleItemClick(settings.getAdapter(), positionOf(settings, "SiteIdentity"));

        Intent opened = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // The site identity row opens setting type 1 as a single setting.
        assertEquals(1, opened.getIntExtra("setting_type", -1));
        assertTrue(opened.getBooleanExtra("setting_single", false));
    }

    @Test
    public void systemCheckStepReportsTheSiteSceneAndWritesTheReport() {
        OpenSiteActivity wizard = openWizard();
        SystemCheckFragment check = step(wizard, 4, SystemCheckFragment.class);

        // Clicking the title text starts the check; with inline schedulers its queries finish
        // before the idle returns.
        check.getView().findViewById(R.id.titleText).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        boolean sceneShown = false;
        for (Object row : check.adapter.getData()) {
            // The scene row is found by the scene setting title together with the Scene A value
            // from queryDeviceTypes.
            sceneShown |= row instanceof GenericItem
                    && wizard.getString(R.string.scene_setting).equals(((GenericItem<?>) row).getTitle())
                    && "Scene A".equals(((GenericItem<?>) row).getValue());
        }
        assertTrue(sceneShown);
        Fragment report = check.getChildFragmentManager().findFragmentByTag("report_result_dialog");
        // The report dialog's first data entry is a file path, and that file must exist.
        String configReport = report.getArguments().getStringArrayList("key_data_list").get(0);
        assertTrue(new File(configReport).isFile());
    }
}
