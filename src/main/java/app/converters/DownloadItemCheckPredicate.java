package app.converters;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import functions.ThrowingPredicate;

/**
 * Filters FileDownloadItem values by checkDownloadItem.
 */
public final class DownloadItemCheckPredicate implements ThrowingPredicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpFileManager.checkDownloadItem( (FileDownloadItem) obj );
    }
}
