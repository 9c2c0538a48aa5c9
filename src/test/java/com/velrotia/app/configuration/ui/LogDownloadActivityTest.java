/*
 * Routes to the log download page with a CloudService proxy that offers four logs, then checks how
 * ticking the group row spreads to its logs and enables the download button. Io and main-thread
 * work both run on the trampoline, so the fetched list is bound within the test. tearDown resets
 * both plugin sets and destroys the connector.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import cloud.CloudService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Log download (/configuration/LogDownloadActivity) lists the logs the device offers; ticking a
 * group ticks the logs in it and allows the download.
 */
@RunWith(RobolectricTestRunner.class)
public class LogDownloadActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void tickingAGroupTicksItsLogs() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The offered list holds one group row with groupId 1, two logs with childId 1 and one
        // with childId 2; the childId 1 rows are the ones the test expects the group to tick.
        List<LogItemInfo> offered = JsonUtil.jsonToList(LogItemInfo.class,
            "[{\"name\":\"All logs\",\"groupId\":1},{\"name\":\"App log\",\"childId\":1,\"fileType\":0},"
                + "{\"name\":\"Alarm log\",\"childId\":1,\"fileType\":161},{\"name\":\"Other\",\"childId\":2,\"fileType\":5}]");
        // Only uploadLogs is answered, returning that list; default methods run their own body and
        // anything else errors.
        InvocationHandler device = (proxy, method, args) -> "uploadLogs".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(offered))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        CloudService cloud = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CloudService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(CloudService.class, cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/configuration/LogDownloadActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogDownloadActivity.class.getName(), intent.getComponent().getClassName());
        LogDownloadActivity page = Robolectric.buildActivity(LogDownloadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // All four entries, the group row included, become rows of the adapter.
        assertEquals(4, page.logAdapter.getData().size());
        // The call passes false for the group row at position 0; afterwards rows 1 and 2 (childId
        // 1) are ticked, row 3 (childId 2) is not, and download is enabled.
        page.onItemCheckChanged(false, 0);
        List<LogItemInfo> rows = page.logAdapter.getData();
        assertTrue(rows.get(1).isCheck());
        assertTrue(rows.get(2).isCheck());
        assertFalse(rows.get(3).isCheck());
        assertTrue(page.findViewById(R.id.download_button).isEnabled());
    }
}
