package app.viewmodel;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;

import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.functions.Function;

/**
 * Queries the configuration state from the open site service
 */
public final class ConfigStateMapper implements Function<OpenSiteService, ObservableSource<BaseResponse<GuideOpenSiteConfigInfo>>> {
    /**
     * Lets a service lookup flatMap straight into the guide config query. No request is made until
     * apply runs.
     */
    @Override
    public final ObservableSource<BaseResponse<GuideOpenSiteConfigInfo>> apply(OpenSiteService service) {
        return service.queryGuideConfig();
    }
}
