/*
 * Checks that uploading the item loaded for the diff page sends a FileUploadParams with file type
 * 6 to the file manager. A proxied FileManagerApi records every uploadFile argument and answers
 * with one FileDownloadItem; any other method returns an Observable that never emits. The IO
 * scheduler is swapped for trampoline before the view model is built, so the upload runs inside
 * uploadFiles.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The upload view model hands each selected file to the device's file manager with the file type
 * of its item.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadFileViewModelTest {
    /**
     * Drops the connector and restores RxJava's default schedulers, even when the test fails
     * midway.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void theDiffPackageOfItsPageIsSentAsADiffFile() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<FileUploadParams> sent = new ArrayList<>();
        FileManagerApi files = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, (proxy, method, args) -> {
                if (!"uploadFile".equals(method.getName())) {
                    // Observable.never keeps any other call pending, without emitting or failing.
                    return Observable.never();
                }
                sent.add((FileUploadParams) args[0]);
                return Observable.just(new FileDownloadItem(100, 10));
            });
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, files));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        UploadFileViewModel model = new UploadFileViewModel();
        // The page type is set before loadSelectItems so the items built belong to the diff page;
        // the first of them is taken as the diff package.
        model.setPageType(UploadFileViewModel.TYPE_DIFF);
        model.loadSelectItems();
        shadowOf(Looper.getMainLooper()).idle();
        FileSelectItem diff = model.getSelectItems().getValue().get(0);
        diff.setFilePath("/sdcard/cell_diff.bin");

        model.uploadFiles(Collections.singletonList(diff));

        // No looper run is needed here, because the trampoline scheduler already ran uploadFile
        // inside the call, so sent holds the params.
        assertEquals(6, sent.get(0).getFileType());
    }
}
