package app.auth.api;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 安防数据接口
 *
 */
public interface SecurityDataApi {
    /**
     * 获取安防数据
     *
     * @param realtimeRequestBody 请求参数
     * @return 安防数据
     */
    @GET("/rest/neteco/saas/v1/topo/view/saas/getSecurityData")
    Observable<BaseResponse<Object>> getSecurityData(@QueryMap Map<String, String> realtimeRequestBody);
}
