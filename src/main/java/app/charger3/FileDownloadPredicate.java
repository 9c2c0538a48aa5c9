/*
 * RxJava filter predicate over FileDownloadItem values: an item passes only when
 * LiveBinPlatformService.isXmlConfigDownloadOk returns true for it, otherwise it is dropped.
 */
package app.charger3;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

public final /* synthetic */ class FileDownloadPredicate implements Predicate {
    public FileDownloadPredicate() {}

    @Override // io.reactivex.rxjava3.functions.Predicate
    public final boolean test(Object obj) throws Throwable {
        return LiveBinPlatformService.isXmlConfigDownloadOk((FileDownloadItem) obj);
    }
}
