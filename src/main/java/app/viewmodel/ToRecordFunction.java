package app.viewmodel;

import app.opensite.OpenSiteService;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps an OpenSiteService to queryOpenSiteTypes. The int constructor argument is ignored.
 */
public final class ToRecordFunction implements Function {
    public ToRecordFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryOpenSiteTypes();
    }

    public ToRecordFunction(int i) {
    }
}
