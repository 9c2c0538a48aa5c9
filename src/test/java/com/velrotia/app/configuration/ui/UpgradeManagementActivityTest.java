/*
 * Registers a FileManagerApi proxy that reports one stored package and no versions. It opens the
 * upgrade page through its route with a mocId of "12" and checks the package list and the state
 * the page reaches. Tapping upgrade must then show the confirm dialog. The trampoline hooks are
 * set inside the test rather than in a setup method, and tearDown resets them together with the
 * connector.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.configuration.databinding.UpgradeFragmentBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Package upgrade (/configuration/UpgradeManagementActivity), opened for a battery, lists the
 * packages already on the device; with one there, upgrade asks for confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagementActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheDevicesPackagesAndConfirmsAnUpgrade() {
        // Trampoline makes the package and version queries finish on the test thread before the
        // asserts.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        UpgradePackageInfo stored = new UpgradePackageInfo();
        stored.setFileName("BAT_V200.zip");
        stored.setVersionName("V200");
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "queryUpgradePackages":
                    // A mutable copy of the one-item list, so the page can change the list it
                    // receives.
                    return Observable.just(BaseResponse.succeed(new ArrayList<>(Collections.singletonList(stored))));
                case "queryUpgradeVersions":
                    // No versions are reported, so the page's data comes only from the stored
                    // package.
                    return Observable.just(BaseResponse.succeed(new ArrayList<>()));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Bundle extras = new Bundle();
        extras.putString("mocId", "12");
        RouterUtils.startActivity("/configuration/UpgradeManagementActivity", extras);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the route leads to this activity before the page is built from the intent.
        assertEquals(UpgradeManagementActivity.class.getName(), intent.getComponent().getClassName());
        UpgradeManagementActivity page = Robolectric.buildActivity(UpgradeManagementActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, page.mPackageAdapter.getData().size());
        assertEquals("BAT_V200.zip", page.mPackageAdapter.getData().get(0).getFileName());
        // The state value the page reaches once its one stored package has loaded.
        assertEquals(1, page.getCurrentState());

        // The upgrade button belongs to a data-bound layout inside the page, so it is found
        // through its binding rather than by id.
        find(page.getWindow().getDecorView()).upgradeTv.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a dialog fragment added under the tag CommonDialog.
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("CommonDialog"));
    }

    /**
     * Depth-first search of the view tree. It returns the first view's binding that is an
     * UpgradeFragmentBinding, checking a view before its children, and returns null if no view has
     * one.
     */
    private static UpgradeFragmentBinding find(View view) {
        Object binding = DataBindingUtil.getBinding(view);
        if (binding instanceof UpgradeFragmentBinding) {
            return (UpgradeFragmentBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                UpgradeFragmentBinding found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
