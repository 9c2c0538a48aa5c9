package app.site.belsaza;

import java.util.List;

import kj.o_2;

public final class CertListWrapper implements o_2 {
    public CertListWrapper() {
    }

    /**
     * Receives the collected per-device certificate values as a List.
     */
    @Override
    public final Object apply(Object obj) throws Throwable {
        return BelsaZaViewModel.succeedCertList((List) obj);
    }

    public CertListWrapper(int i) {
    }
}
