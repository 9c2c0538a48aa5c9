/*
 * RxJava Function that hands a FileManagerApi to UpgradeViewModel.requestPackageInfo. A thrown
 * exception reaches the stream as an error.
 */
package app.upgrade.mapper;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

public final class FileListMapper implements Function {
    public Object apply(Object o) throws Throwable {
        return UpgradeViewModel.requestPackageInfo((FileManagerApi) o);
    }
}
