package app.converters;

import static org.junit.Assert.assertEquals;

import app.export.config.FileDownloadConfig;

import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The export page of a live device reached over HTTP offers the app log, which every live device has;
 * a download that fails ends with a failed item.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpFileManagerTest {
    /**
     * Each call builds its own Retrofit instance for the given base URL, with no OkHttp client set
     * explicitly.
     */
    private static LiveHttpFileManager fileManager(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        return new LiveHttpFileManager(new LocalLiveConnector(retrofit));
    }

    @Test
    public void exportListOffersTheAppLogOfEveryLiveDevice() {
        // No mock server stands behind this base URL, yet the list still holds one entry, of file
        // type 12.
        List<ExportFileInfo> files = fileManager("http://127.0.0.1/").queryExportFiles().blockingFirst();

        assertEquals(1, files.size());
        assertEquals(12, files.get(0).getFileType());
    }

    @Test
    public void aDownloadThatFailsEndsWithAFailedItem() {
        FileDownloadConfig config = new FileDownloadConfig();
        config.zipFileName = "config.zip";
        // The app's cache directory gives the download a writable target inside the Robolectric
        // environment.
        config.filePath = RuntimeEnvironment.getApplication().getCacheDir().getPath();

        // No server listens on port 1, so the request fails.
        TestObserver<FileDownloadItem> download = fileManager("http://127.0.0.1:1/").downloadFileByConfig(config).test();

        // Waits up to five seconds; the stream must complete rather than error, and its first item
        // must carry DOWN_LOAD_FAIL.
        download.awaitDone(5, TimeUnit.SECONDS);
        download.assertComplete();
        assertEquals(FileDownloadItem.DOWN_LOAD_FAIL, download.values().get(0).getStatus());
    }
}
