/*
 * Stateless RxJava Function that casts its input to OpenSiteService and returns its open-site type
 * query.
 */
package app.viewmodel;

import app.opensite.OpenSiteService;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to queryOpenSiteTypes.
 */
public final class ToRecordFunction implements Function {
    public ToRecordFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryOpenSiteTypes();
    }
}
