/*
 * Stateless RxJava Function that casts its input to FileManagerApi and returns its upgrade-version
 * query.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a FileManagerApi to queryUpgradeVersions.
 */
public final class FileUploadQueryFunction implements Function {
    public FileUploadQueryFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a FileManagerApi fails this cast with a ClassCastException.
        return ((FileManagerApi) obj).queryUpgradeVersions();
    }
}
