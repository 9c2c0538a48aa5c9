package app.converters;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters FileDownloadItem values by checkDownloadItem.
 */
public final class DownloadItemCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpFileManager.checkDownloadItem( (FileDownloadItem) obj );
    }
}
