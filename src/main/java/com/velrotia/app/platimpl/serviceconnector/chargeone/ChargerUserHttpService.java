/*
 * Provides the user API for the charger connector, where logout makes no request and returns the
 * empty response from EmptyResponseFactory.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import app.login.adapters.EmptyResponseFactory;
import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;

import io.reactivex.rxjava3.core.Observable;

public class ChargerUserHttpService extends BaseChargerHttpService implements UserApi {
    public ChargerUserHttpService(FusionSolarChargerConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam authParam) {
        // No session is ended on the server here; callers only receive the factory's empty
        // response.
        return EmptyResponseFactory.emptyResponse();
    }
}
