/*
 * Stateless RxJava Function that casts its input to FileManagerApi and returns the result of its
 * upgrade-package query.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a FileManagerApi to queryUpgradePackages.
 */
public final class FileInfoQueryFunction implements Function {
    public FileInfoQueryFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        // It holds no state, so one instance can serve any number of calls.
        return ((FileManagerApi) obj).queryUpgradePackages();
    }
}
