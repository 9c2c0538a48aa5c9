package app.converters;

import static org.junit.Assert.assertEquals;

import com.velrotia.app.platform.generalmanager.bean.ExportFileInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The export page of a live device reached over HTTP offers the app log, which every live device has.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpFileManagerTest {
    @Test
    public void exportListOffersTheAppLogOfEveryLiveDevice() {
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://127.0.0.1/")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        LocalLiveConnector connector = new LocalLiveConnector(retrofit);

        List<ExportFileInfo> files = new LiveHttpFileManager(connector).queryExportFiles().blockingFirst();

        assertEquals(1, files.size());
        assertEquals(12, files.get(0).getFileType());
    }
}
