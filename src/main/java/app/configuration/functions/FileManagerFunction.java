/*
 * Raw RxJava Function that casts its input to FileManagerApi and returns
 * CommonClickItemFragment.safeQueryFileDownload for it, accepting and returning plain Object.
 */
package app.configuration.functions;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

public final class FileManagerFunction implements Function {

    @Override
    public java.lang.Object apply(java.lang.Object object) {
        return CommonClickItemFragment.safeQueryFileDownload((FileManagerApi) object);
    }
}
