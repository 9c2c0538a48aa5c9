package app.metadata;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the file manager API to its upgrade progress stream.
 */
public final class FileManagerMapper implements Function {
    /**
     * Throws ClassCastException if the upstream emits anything other than a FileManagerApi.
     */
    @Override
    public final Object apply(Object obj) {
        return ((FileManagerApi) obj).queryUpgradeProgress();
    }
}
