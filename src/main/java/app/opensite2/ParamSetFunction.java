/*
 * RxJava Function built with one fixed parameter bean. Given the resolved OpenSiteService, it
 * returns queryParams for that bean; toggleIRelaySwitch flatMaps the service through it.
 */
package app.opensite2;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;

import io.reactivex.rxjava3.functions.Function;

// Sends the given parameters to the service.
public final class ParamSetFunction implements Function {
    public final OpenSiteParamBean paramBean;

    public ParamSetFunction(OpenSiteParamBean paramBean) {
        this.paramBean = paramBean;
    }

    @Override
    public final Object apply(Object obj) {
        return ((OpenSiteService) obj).queryParams(paramBean);
    }
}
