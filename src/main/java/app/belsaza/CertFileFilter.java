/*
 * Predicate over FileSelectItem elements that forwards each one to
 * FileUploadHelper2.isFileSelected; elements of any other type throw ClassCastException.
 */
package app.belsaza;

import com.velrotia.app.configuration.bean.FileSelectItem;

import java.util.function.Predicate;

public final class CertFileFilter implements Predicate {
    public CertFileFilter() {}

    @Override
    public final boolean test(Object obj) {
        return FileUploadHelper2.isFileSelected((FileSelectItem) obj);
    }
}
