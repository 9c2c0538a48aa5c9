/*
 * A fake charger connector registered for SystemType.UNKNOWN answers the page's two calls: the
 * latest log number, which is always 42, and the file export. The export records in EXPORTED_FROM
 * the start number it was asked for and returns one record built by logFile. The static fields let
 * a test make exports fail and read back what was asked, and tearDown resets them along with the
 * connector. The first test opens the page through its route; the second fails one export and
 * retries it from the footer.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.export.config.FileDownloadConfig;
import app.renbedor.api.ChargerApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.comp.logmanagement.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;

import io.reactivex.rxjava3.core.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The operation log page (/logmanagement/OperationLogActivity) asks the charger for its latest
 * log number, exports the operation log (file type 6) from there and lists the records that the
 * exported file holds.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationLogActivityTest {
    /**
     * These are the start numbers of the export calls, in order; -1 marks a call for a file type
     * other than 6.
     */
    static final List<Integer> EXPORTED_FROM = new ArrayList<>();
    /**
     * This many of the next export calls fail.
     */
    static int failingExports;

    /**
     * The length goes out as two little-endian bytes, low byte first and high byte 0, followed by
     * the UTF-8 bytes. For admin this gives 05 00 and then the five letters. Values must stay
     * under 256 bytes, because write(int) keeps only the low eight bits.
     */
    private static void text(ByteArrayOutputStream out, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        out.write(bytes.length);
        out.write(0);
        out.write(bytes, 0, bytes.length);
    }

    /** One exported record in the device's layout: little-endian counts, lengths and time. */
    static byte[] logFile(String user, String operation, String target) {
        // For admin, Reboot and Charger 1 the record comes to 60 bytes. That is 26 fixed bytes,
        // then 7 for admin, 1, 4, 8 for Reboot, 11 for Charger 1, 1, and 2 for the empty text.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[4], 0, 4);
        // This is the value 1 as a little-endian four-byte int.
        out.write(new byte[] {1, 0, 0, 0}, 0, 4);
        out.write(new byte[4], 0, 4);
        out.write(new byte[10], 0, 10);
        out.write(new byte[] {0x10, 0x20, 0x30, 0x40}, 0, 4);
        text(out, user);
        out.write(1);
        out.write(new byte[] {(byte) 192, (byte) 168, 1, 7}, 0, 4);
        text(out, operation);
        text(out, target);
        out.write(0);
        // An empty text is written as just its two zero length bytes.
        text(out, "");
        return out.toByteArray();
    }

    /** The charger link: latest log number 42, and the export of the log from the asked number. */
    static class ChargerConnector extends AbstractServiceConnector {
        ChargerConnector() {
            addService(ChargerApi.class, new ChargerApi() {
                @Override
                public Observable<BaseResponse<Cmd4706SingleResponse>> getCmd4706Response() {
                    // The test expects exports to start from this number 42.
                    Cmd4706SingleResponse latest = new Cmd4706SingleResponse();
                    latest.setSynNo(42);
                    latest.setResult(0);
                    return Observable.just(new BaseResponse<>(latest));
                }
            });
            addService(FileManagerApi.class, new FileManagerApi() {
                @Override
                public Observable<FileDownloadItem> downloadFileByConfig(FileDownloadConfig config) {
                    // This completes at once without emitting any item.
                    return Observable.empty();
                }

                @Override
                public Observable<FileDownloadItem> exportFileByType(int type, ExportParams params) {
                    EXPORTED_FROM.add(type == 6 ? params.getSynNo() : -1);
                    // This is a post-decrement. With failingExports at 1, the first call sees 1,
                    // fails and leaves 0. The next call sees 0, succeeds and leaves -1, and later
                    // calls keep succeeding.
                    if (failingExports-- > 0) {
                        return Observable.error(new IOException("link lost"));
                    }
                    FileDownloadItem item = new FileDownloadItem();
                    item.setFileContent(logFile("admin", "Reboot", "Charger 1"));
                    return Observable.just(item);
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

    @After
    public void tearDown() {
        // The connector and the static fields outlive a test, so clearing them here starts each
        // test with no connector and no recorded exports.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        EXPORTED_FROM.clear();
        failingExports = 0;
    }

    @Test
    public void listsTheExportedOperationRecords() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, ChargerConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The route is started and the intent the router built is taken back, so the page gets
        // whatever extras the route adds.
        RouterUtils.startActivity("/logmanagement/OperationLogActivity", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        OperationLogActivity page = Robolectric.buildActivity(OperationLogActivity.class, routed).setup().get();
        // The loop polls for up to 100 passes of 20 ms, idling the main looper so that posted
        // results reach the adapter.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only a type 6 export asked from the latest log number records 42.
        assertTrue(EXPORTED_FROM.contains(42));
        assertEquals("admin", page.adapter.getItem(0).userName);
        assertEquals("Reboot", page.adapter.getItem(0).operationName);
    }

    @Test
    public void aFailedPageOffersARetryOfTheSameRecords() throws InterruptedException {
        failingExports = 1;
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, ChargerConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        OperationLogActivity page = Robolectric.buildActivity(OperationLogActivity.class).setup().get();
        RecyclerView rows = page.findViewById(R.id.recycler_view);
        // A RecyclerView creates child views only in a layout pass, so each pass measures and lays
        // out the list at 1080 by 1920.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
        }

        // the failed export leaves one row: the footer, whose message retries
        assertEquals(1, rows.getChildCount());
        View message = rows.getChildAt(0).findViewById(R.id.bound_2);
        assertEquals(View.VISIBLE, message.getVisibility());
        message.performClick();
        // This waits again until the retried export fills the list.
        for (int i = 0; i < 100 && page.adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both calls asked from 42, so the retry repeats the failed request instead of moving on.
        assertEquals(Arrays.asList(42, 42), EXPORTED_FROM);
        assertEquals("admin", page.adapter.getItem(0).userName);
    }
}
