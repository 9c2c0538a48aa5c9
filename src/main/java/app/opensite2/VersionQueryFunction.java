/*
 * RxJava function that casts its input to OpenSiteService and queries versions for the equip code
 * fixed at construction, so one instance always queries the same code.
 */
package app.opensite2;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class VersionQueryFunction implements Function {
    public final String equipCode;

    public VersionQueryFunction(String equipCode) {
        this.equipCode = equipCode;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryVersions(this.equipCode);
    }
}
