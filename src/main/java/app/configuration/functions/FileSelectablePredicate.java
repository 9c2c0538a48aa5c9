/*
 * A raw Predicate that casts its argument to FileSelectItem and returns whatever
 * UploadFileActivity.isFilePathEmpty reports for it; other argument types throw
 * ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.configuration.ui.UploadFileActivity;

import java.util.function.Predicate;

/**
 * 判断item路径是否为空
 */
public final class FileSelectablePredicate implements Predicate {
    public FileSelectablePredicate() {
    }

    @Override
    public boolean test(Object fileSelectItem) {
        return UploadFileActivity.isFilePathEmpty((FileSelectItem) fileSelectItem);
    }
}
