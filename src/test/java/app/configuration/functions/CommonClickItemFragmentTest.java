/*
 * Runs the click-item settings page under Robolectric against a fake device. setUp registers a
 * connector whose signal service returns one string-type report setting and whose file manager
 * records each downloadFileByType call, answering with a finished item that points at a fixed
 * path. The test attaches the page with setting type 12 and lets the main looper load the
 * settings. It then asks the page whether the first item is allowed, which is what starts the
 * export. Both Rx io and Android main schedulers become trampoline so every stream completes
 * inline, and tearDown destroys the connector and resets both hooks so later tests start clean.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite2.ReportResultDialog;
import app.service.registry.CommonClickItemFragmentProvider;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The click-item settings page (route /configuration/CommonClickItemActivity) of the acceptance
 * report (setting type 12) exports the report through the device's file manager when an item is
 * tapped, and shows the exported file in the report result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonClickItemFragmentTest {
    /**
     * Argument arrays of every downloadFileByType call, in call order; JUnit builds a new test
     * instance per test, so each test starts with an empty list.
     */
    private final List<Object[]> exports = new ArrayList<>();

    /**
     * Minimal connector exposing only the two fake services; connect answers with one empty
     * response, changeCer emits nothing and close does nothing, so the facade can build and
     * destroy it with no real device.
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
     * Builds a dynamic proxy implementing just the given interface, routing every call to answers;
     * Class.cast keeps the result typed without an unchecked cast.
     */
    private static <T> T fake(Class<T> type, InvocationHandler answers) {
        return type.cast(Proxy.newProxyInstance(CommonClickItemFragmentTest.class.getClassLoader(),
            new Class<?>[] {type}, answers));
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SignalSettingData report = new SignalSettingData();
        report.setName("Acceptance report");
        report.setUiType(Type.STRING);
        report.setValue("");
        List<ICommonSettingData> items = Collections.singletonList(report);
        // Only getSettings returns data; default interface methods run their own body through
        // invokeDefault, and any other call fails its stream with the method name, so an
        // unexpected call surfaces as an error instead of a null return.
        SignalService signals = fake(SignalService.class, (proxy, method, args) -> "getSettings".equals(method.getName())
            ? Observable.just(new BaseResponse<>(items))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName())));
        FileManagerApi files = fake(FileManagerApi.class, (proxy, method, args) -> {
            if ("downloadFileByType".equals(method.getName())) {
                exports.add(args);
                // FileDownloadItem(100, 0) is the reply the page receives; this same path is later
                // expected in the result dialog's list.
                return Observable.just(new FileDownloadItem(100, 0).setFilePath("/export/acceptance.xlsx"));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        });
        // The factory hands out a new DeviceConnector for SystemType.UNKNOWN, and createConnector
        // has to follow the registration so the facade holds this fake before the page starts.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(signals, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void tappingTheReportExportsItAndShowsTheFile() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that Material components inflate; they throw at
        // inflation without a MaterialComponents theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        CommonClickItemFragment page = (CommonClickItemFragment) new CommonClickItemFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("setting_title", "Acceptance");
        args.putInt("setting_type", 12);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs queued main-thread work so the settings request and the adapter update finish
        // before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Calling isDataAllowed on the loaded report item starts the export in place of a tap, and
        // it must return true.
        assertTrue(page.isDataAllowed(page.mSettingAdapter.getSourceItems().get(0)));
        shadowOf(Looper.getMainLooper()).idle();

        // The first recorded export request must carry 10 as its first argument.
        assertEquals(10, exports.get(0)[0]);
        // The result dialog is a child fragment of the page, found by the tag it is shown with,
        // and it carries the exported path under key_data_list.
        Fragment shown = page.getChildFragmentManager().findFragmentByTag("ExportFileResultFragment");
        assertTrue(shown instanceof ReportResultDialog);
        assertEquals(Collections.singletonList("/export/acceptance.xlsx"),
            shown.getArguments().getStringArrayList("key_data_list"));
    }
}
