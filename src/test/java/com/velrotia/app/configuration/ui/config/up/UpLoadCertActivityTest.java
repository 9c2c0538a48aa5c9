/*
 * Checks both certificate upload pages against a fake SignalService. Its getCommonFileList returns
 * a single file row titled "CA" with the suffixes ".crt|.cer" and records the setting type it was
 * asked for. setUp forces RxJava work inline and installs the fake behind the SystemType.UNKNOWN
 * connector; tearDown removes it and resets the schedulers. open routes to a page with a setting
 * type, builds it from the started Intent and idles the main looper so the row list is loaded
 * before the test touches the adapter. The tests cover the V1 file manager hand-off, the V2 CA
 * title and system picker, and V2's screenshot flag.
 */
package com.velrotia.app.configuration.ui.config.up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.WindowManager;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.commonsetting.upbean.DataType;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The certificate upload pages (/ui/config/up/UpLoadCertActivity and its V2) list the device's
 * certificate rows; a file row opens the app's file manager filtered to the row's suffixes (V1)
 * or the system file picker (V2, which titles the CA row of a single-CA upload).
 */
@RunWith(RobolectricTestRunner.class)
public class UpLoadCertActivityTest {
    /**
     * The first argument of each getCommonFileList call, in order, showing which setting type the
     * page passed to the device.
     */
    private final List<Integer> askedTypes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The row is built afresh on each call. Its SELECT data type makes it a file row, and V1
        // is expected to hand its suffix string to the file manager unchanged.
        InvocationHandler device = (proxy, method, args) -> {
            if ("getCommonFileList".equals(method.getName())) {
                askedTypes.add((Integer) args[0]);
                UploadCertConfigBean row = new UploadCertConfigBean();
                row.setId(1);
                row.setDataType(DataType.SELECT.getId());
                row.setLeftTitle("CA");
                row.setSupportedFileSuffix(".crt|.cer");
                List<UploadCertConfigData> rows = new ArrayList<>();
                rows.add(row);
                return Observable.just(BaseResponse.succeed(rows));
            }
            // Default interface methods keep their own body; any other unhandled call fails with
            // its name so it cannot pass silently.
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
        RxAndroidPlugins.reset();
    }

    /**
     * The setting type goes in the "setting_type" extra; for example 43 is expected to reach
     * getCommonFileList as 43.
     */
    private static <T extends UpLoadCertActivity> T open(String path, Class<T> type, int settingType) {
        Bundle bundle = new Bundle();
        bundle.putInt("setting_type", settingType);
        RouterUtils.startActivity(path, bundle);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        T page = Robolectric.buildActivity(type, start).setup().get();
        // Idling runs the posted loading work so the adapter holds the device's rows when open
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aFileRowOpensTheFileManagerForItsSuffixes() {
        UpLoadCertActivity page = open("/ui/config/up/UpLoadCertActivity", UpLoadCertActivity.class, 43);
        assertEquals(List.of(43), askedTypes);
        assertEquals(1, page.adapter.getItemCount());

        // V1 starts the file manager from the application context, so its Intent is read from the
        // application shadow and carries the row's suffixes under "file_manager_filter_suffix".
        page.onItemClick(0);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(".crt|.cer", pick.getStringExtra("file_manager_filter_suffix"));
    }

    @Test
    public void v2TitlesTheCaRowAndOpensTheSystemPicker() {
        UploadCertV2Activity page = open("/ui/config/up/UpLoadCertV2Activity", UploadCertV2Activity.class, 441);
        // V2 with type 441 is expected to replace the device's "CA" title with the pli_up_ca_title
        // string.
        assertEquals(page.getString(R.string.pli_up_ca_title), page.adapter.getItem(0).getItemLeftTitle());

        page.onItemClick(0);
        // V2 starts the picker from the page itself, so the Intent is read from the activity
        // shadow; ACTION_GET_CONTENT is the system content chooser action.
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    }

    @Test
    public void v2ForbidsScreenshotsWhenAGroupHoldsAPassword() {
        UploadCertV2Activity page = open("/ui/config/up/UpLoadCertV2Activity", UploadCertV2Activity.class, 441);
        int flags = page.getWindow().getAttributes().flags;
        // The only loaded row is a SELECT row, so FLAG_SECURE is expected to be clear at first.
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_SECURE);

        // A password row nested inside a group row is enough to make initAdapter set FLAG_SECURE
        // on the window.
        UploadCertConfigBean password = new UploadCertConfigBean();
        password.setDataType(DataType.PWD.getId());
        UploadCertConfigBean group = new UploadCertConfigBean();
        group.setDataType(DataType.GROUP.getId());
        group.setGroupList(new ArrayList<>(List.of(password)));
        page.initAdapter(new ArrayList<>(List.of(group)));
        flags = page.getWindow().getAttributes().flags;
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
