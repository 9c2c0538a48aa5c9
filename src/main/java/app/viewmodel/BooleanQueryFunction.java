/*
 * RxJava Function that, applied to an OpenSiteService, asks it to import a configuration path
 * using the stored flag and the shared download file path.
 */
package app.viewmodel;

import app.converters.LiveHttpConfigService;
import app.opensite.OpenSiteService;
import io.reactivex.rxjava3.functions.Function;

public final class BooleanQueryFunction implements Function {
    public final boolean flag;

    public BooleanQueryFunction(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        // configDownloadFilePath is a static field read each time apply runs, not at construction,
        // so a later change to it is picked up.
        return ((OpenSiteService) obj).importConfigPath(this.flag, LiveHttpConfigService.configDownloadFilePath);
    }
}
