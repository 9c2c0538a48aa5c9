/*
 * Raw RxJava Function used by BranchViewModel's flatMap; casts its input to OpenSiteService and
 * queries config type 0.
 */
package app.configsync;

import app.opensite.OpenSiteService;

import io.reactivex.rxjava3.functions.Function;

public final class ConfigListFunction implements Function {
    public ConfigListFunction() {
    }

    @Override
    public Object apply(Object o) {
        return ((OpenSiteService) o).queryIpdConfig(0);
    }
}
