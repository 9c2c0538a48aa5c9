/*
 * An Rx function that sends the stored parameter bean to the OpenSiteService it receives, so a
 * service resolved asynchronously can be flat-mapped into a parameter query.
 */
package app.communication.network;

import app.opensite.OpenSiteService;

import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;

import io.reactivex.rxjava3.functions.Function;

public final class OpenSiteParamFunction implements Function {

    public final OpenSiteParamBean paramBean;

    public OpenSiteParamFunction(OpenSiteParamBean openSiteParamBean) {
        this.paramBean = openSiteParamBean;
    }

    @Override
    public final Object apply(Object obj) {
        OpenSiteParamBean openSiteParamBean = this.paramBean;
        return ((OpenSiteService) obj).queryParams(openSiteParamBean);
    }
}
