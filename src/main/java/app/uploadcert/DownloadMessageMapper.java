package app.uploadcert;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.function.Function;

/**
 * A downloaded file's message, joined by the certificate file helper into the download's error text.
 */
public final class DownloadMessageMapper implements Function<Object, String> {
    @Override
    public String apply(Object item) {
        return ((FileDownloadItem) item).getMessage();
    }
}
