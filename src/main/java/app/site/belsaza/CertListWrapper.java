/*
 * Wraps the collected list of per-device values in a succeeded BaseResponse, emitted as a one-item
 * Observable.
 */
package app.site.belsaza;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class CertListWrapper implements Function {
    public CertListWrapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return BelsaZaViewModel.succeedCertList((List) obj);
    }
}
