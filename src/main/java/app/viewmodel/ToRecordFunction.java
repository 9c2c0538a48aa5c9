package app.viewmodel;

import app.opensite.OpenSiteService;

/**
 * Maps an OpenSiteService to queryOpenSiteTypes. The int constructor argument is ignored.
 */
public final class ToRecordFunction implements kj.o_2 {
    public ToRecordFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryOpenSiteTypes();
    }

    public ToRecordFunction(int i) {
    }
}
