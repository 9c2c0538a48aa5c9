/*
 * Fetches security data from a remote service that the connector creates, and re-types its payload
 * as AccessControlData. getAccessControlData sends the params to getSecurityData and flat-maps
 * each response through convertAccessControl. That step turns a null response into the factory's
 * error stream and otherwise rebuilds the response around the converted data.
 */
package alarm;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.securitymanager.bean.AccessControlData;

import app.accesscontrol.AccessControlApi;
import app.auth.api.SecurityDataApi;
import app.monitor.ups.ResponseFactory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Map;

/**
 * 实现类，通过接口拿取数据
 * 链式调用（convertAccessControl）处理数据
 */
public final class AccessControlServiceImpl implements AccessControlApi {
    public final SecurityDataApi service;

    public AccessControlServiceImpl(ElvomexServiceConnector connector) {
        service = connector.createService(SecurityDataApi.class);
    }

    @Override
    public Observable<BaseResponse<AccessControlData>> getAccessControlData(Map<String, String> params) {
        return service.getSecurityData(params).flatMap(AccessControlServiceImpl::convertAccessControl);
    }

    /**
     * The payload's runtime type is not assumed: serializing it to JSON and parsing it back as
     * AccessControlData turns a generic map or another bean into the target type, while the code
     * and message are copied unchanged.
     */
    public static ObservableSource convertAccessControl(BaseResponse baseResponse) throws Throwable {
        if (baseResponse == null) {
            return ResponseFactory.errorResponse(-1, "");
        } else {
            AccessControlData accessControlBean = JsonUtil.jsonToObject(AccessControlData.class,
                    JsonUtil.objectToJson(baseResponse.getData()));
            return Observable.just(new BaseResponse<>(baseResponse.getCode(), baseResponse.getMsg(),
                    accessControlBean));
        }
    }


}
