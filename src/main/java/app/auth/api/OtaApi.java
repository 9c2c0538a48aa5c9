/*
 * Declares Retrofit calls for device-side services: the subnet device tree, sampling signals,
 * sunshine registration checks, cloud device update, query and delete, and firmware upgrade task
 * lookup, update and confirmation. Each method maps to one HTTP request, issued when its
 * Observable is subscribed; the interface holds no state and imposes no call order. Most
 * parameters are passed as loose maps, so the keys and values each endpoint expects are set by the
 * callers.
 */
package app.auth.api;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.cloud.bean.ElvoMexSunDeviceInfoBean;
import com.velrotia.app.platform.cloud.bean.SunshineResult;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeResult;
import com.velrotia.app.platform.monitormanager.bean.DeviceUpgradeTask;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeviceKpiResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexEsnInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexOtaDeviceUpgradeTask;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexQueryOtaDevUpgradeTaskResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRegisterInfo;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.NetetcoDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Mixes elvomex phoneapp, swm, dmaas and ota paths. Not every result is wrapped: getOtaTasks and
 * checkSunshine read the body straight into their own types, without BaseResponse.
 */
public interface OtaApi {
    /**
     * Retrofit adds each map entry as a query parameter using the value's toString; a null key or
     * value makes it throw instead of sending the request.
     */
    @GET("/rest/elvomex/phoneapp/v1/newsite/subnet-tree")
    Observable<BaseResponse<NetetcoDeviceInfo>> getDeviceList(@QueryMap Map<String, Object> params);

    @POST("/rest/elvomex/phoneapp/v1/powermate/device/signal/sampling-signal")
    Observable<BaseResponse<ElvomexDeviceKpiResult>> getSamplingSignal(@Body Map<String, Object> body);

    @GET("/rest/elvomex/phoneapp/v2/commonbusiness/sunshine/verify-register-info")
    Observable<BaseResponse<ElvomexEsnInfo>> verifyRegisterInfo(@QueryMap Map<String, Object> params);

    @GET("/rest/elvomex/swm/v1/upgradetask/tasks")
    Observable<ElvomexQueryOtaDevUpgradeTaskResult> getOtaTasks(@QueryMap Map<String, Object> params);

    @PUT("/rest/dp/dmaas/edgedc/v5/cloud-service/device")
    Observable<BaseResponse<Void>> updateCloudDevice(@Body Map<String, Object> params);

    @HTTP(method = "DELETE", path = "/rest/dp/dmaas/edgedc/v5/cloud-service/device", hasBody = true)
    Observable<BaseResponse<String>> deleteCloudDevice(@Body Map<String, Object> body);

    @GET("/rest/dp/dmaas/edgedc/v5/cloud-service/device")
    Observable<BaseResponse<String>> queryInfo(@QueryMap Map<String, Object> params);

    /**
     * Sends the same DELETE request as deleteCloudDevice; only the expected response type differs.
     */
    @HTTP(method = "DELETE", path = "/rest/dp/dmaas/edgedc/v5/cloud-service/device", hasBody = true)
    Observable<BaseResponse<Void>> deleteDevices(@Body Map<String, Object> params);

    @POST("/rest/elvomex/phoneapp/powermate/upgrade/v1/get/upgradetasks")
    Observable<BaseResponse<List<DeviceUpgradeTask>>> getDeviceUpgradeTasks();

    @POST("/rest/elvomex/phoneapp/powermate/upgrade/v1/confirm/upgradetasks")
    Observable<BaseResponse<List<DeviceUpgradeResult>>> confirmDeviceUpgradeTasks(
            @Body @NonNull List<DeviceUpgradeParam> deviceUpgradeParams);

    /**
     * Same path as verifyRegisterInfo, read into a different bean.
     */
    @GET("/rest/elvomex/phoneapp/v2/commonbusiness/sunshine/verify-register-info")
    Observable<BaseResponse<ElvoMexSunDeviceInfoBean>> verifySunshineDeviceInfo(@QueryMap Map<String, Object> params);

    @GET("/rest/elvomex/phoneapp/v1/powermate/device/sunshine/search-register-info")
    Observable<BaseResponse<ElvomexRegisterInfo>> searchRegisterInfo(@QueryMap Map<String, Object> params);

    @GET("/rest/elvomex/monitor/v1/signal/sampling-signal")
    Observable<BaseResponse<ElvomexDeviceKpiResult>> getMonitorSamplingSignal(@QueryMap Map<String, Object> params);

    @GET("/rest/dp/ota/v1/upgrade-tasks")
    Observable<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getUpgradeTasks(@Query("dnIds") List<String> dnIds);

    /**
     * The map entries are appended after the dnIds values, so a map key named dnIds would add
     * further dnIds parameters.
     */
    @PUT("/rest/dp/ota/v1/upgrade-tasks")
    Observable<BaseResponse<List<String>>> updateUpgradeTasks(
            @Query("dnIds") List<String> dnIds, @QueryMap Map<String, Object> params);

    /**
     * The fixed queryType=waitConfirm is part of the relative URL, so this call sends it with no
     * arguments.
     */
    @GET("/rest/dp/ota/v1/upgrade-tasks?queryType=waitConfirm")
    Observable<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getWaitConfirmUpgradeTasks();

    @GET("/rest/dp/charge/public-charge/v1/device/check-sunshine")
    Observable<SunshineResult> checkSunshine(@Query("esn") String esn);
}
