package app.certificate;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Queries the certificate list for the given certificate infos.
 */
public final class QueryListFunctionAlt implements Function {
    public final List items;

    /**
     * QueryListFunctionAlt
     *
     * @param certificateInfoList certificate infos to query
     */
    public QueryListFunctionAlt(List certificateInfoList) {
        // The list is kept by reference, so changes the caller makes before apply runs are
        // included in the query.
        this.items = certificateInfoList;
    }

    @Override
    public final Object apply(Object obj) {
        // Submits all stored infos in one call to the file manager service.
        return ((FileManagerApi) obj).submitCertificates(this.items);
    }
}
