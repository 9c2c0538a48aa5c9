/*
 * Tests the upgrade page against a FileManagerApi built as a dynamic proxy whose handler answers
 * by method name: two version entries, one of them blank, and one package. The page is opened by
 * class and the looper idled; the test then checks that the blank version entry was left out, the
 * package is listed and the upload button is visible. Io work runs inline through the trampoline,
 * and tearDown clears the connector, the stored facade data and the Rx plugins.
 */
package com.velrotia.app.site.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;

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

/**
 * The site upgrade page, opened from the site's business list, lists the versions the device runs
 * (leaving out an entry with neither name nor version) and the upgrade packages it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioUpgradeActivityTest {
    @After
    public void tearDown() {
        // Clears the connector and stored data, then the Rx plugins, so the trampoline and the
        // fake device do not reach later tests.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    /**
     * Builds one version entry from a name and a version string.
     */
    private static UpgradeVersionInfo version(String name, String value) {
        UpgradeVersionInfo info = new UpgradeVersionInfo();
        info.setName(name);
        info.setVersion(value);
        return info;
    }

    @Test
    public void listsTheDeviceVersionsAndPackages() {
        // Runs io-scheduled work inline so one idle of the main looper settles both queries.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        UpgradePackageInfo pack = new UpgradePackageInfo();
        pack.setFileName("SMU_V200.zip");
        pack.setEquipName("SMU");
        // Dispatch by method name: the version query gives "SMU" "V100" plus an entry with empty
        // name and version; the package query gives a one-item ArrayList; a default interface
        // method runs its own body through invokeDefault; any other call returns an error
        // Observable naming the method.
        InvocationHandler handler = (proxy, method, args) -> "queryUpgradeVersions".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(Arrays.asList(version("SMU", "V100"), version("", ""))))
            : "queryUpgradePackages".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(new ArrayList<>(Collections.singletonList(pack))))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        FileManagerApi device = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {FileManagerApi.class}, handler);
        // Wraps the proxy as the connector for SystemType.UNKNOWN; createConnector then makes it
        // the current one for the page.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioUpgradeActivity.class);
        LanleRioUpgradeActivity page = Robolectric.buildActivity(LanleRioUpgradeActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two entries came back and one was empty, so the version list holds just the V100 row.
        assertEquals(1, page.mVersionAdapter.getItemCount());
        assertEquals("V100", page.mVersionAdapter.getData().get(0).getVersion());
        assertEquals(1, page.packageAdapter2.getItemCount());
        assertEquals("SMU_V200.zip", page.packageAdapter2.getData().get(0).getFileName());
        // The upload button is visible once the packages have been listed.
        assertEquals(View.VISIBLE, page.uploadButton.getVisibility());
    }
}
