/*
 * Serves the after-sales contact list for a community by passing the community id straight to the
 * remote service's sysAboutInfo call, which is inherited from BaseChargerHttpService.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import com.velrotia.app.platform.renbedor.bean.ContactBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import app.renbedor.api.AfterServiceApi;

/**
 * 售后 服务扩展
 */
public class ChargerAfterServiceHttpService extends BaseChargerHttpService implements AfterServiceApi {

    private static final String TAG = "ChargerAfterServiceHttpService";

    /**
     * Constructor
     *
     * @param serviceConnector 服务连接器
     */
    public ChargerAfterServiceHttpService(FusionSolarChargerConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<List<ContactBean>>> getAfterServiceList(String communityId) {
        // The remote Observable is returned without mapping or error handling, so failures reach
        // the caller.
        return getRemoteService().sysAboutInfo(communityId);
    }
}
