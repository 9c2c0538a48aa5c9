package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalParam;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 设备信号接口
 */
public interface ElvomexSignalApi {
    /**
     * 获取设备信号值
     *
     * @param body 请求参数
     * @return 设备信号值 Observable
     */
    @POST("/rest/neteco/phoneapp/v2/commonbusiness/device/getSingalValues")
    Observable<BaseResponse<String>> getSingalValues(@Body ElvomexSignalParam body);
}
