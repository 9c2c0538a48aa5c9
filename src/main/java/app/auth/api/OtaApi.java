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

import gj.i0_2;

import java.util.List;
import java.util.Map;

import ux.a_2;
import ux.f_2;
import ux.h_2;
import ux.o_2;
import ux.p_2;
import ux.t_2;
import ux.u_2;

/**
 * Mixes elvomex phoneapp, swm, dmaas and ota paths. Not every result is wrapped: getOtaTasks and
 * checkSunshine read the body straight into their own types, without BaseResponse.
 */
public interface OtaApi {
    @f_2("/rest/elvomex/phoneapp/v1/newsite/subnet-tree")
    i0_2<BaseResponse<NetetcoDeviceInfo>> getDeviceList(@u_2 Map<String, Object> params);

    @o_2("/rest/elvomex/phoneapp/v1/powermate/device/signal/sampling-signal")
    i0_2<BaseResponse<ElvomexDeviceKpiResult>> getSamplingSignal(@a_2 Map<String, Object> body);

    /**
     * verifySunshineDeviceInfo uses this same path and differs only in the type the response is
     * read into.
     */
    @f_2("/rest/elvomex/phoneapp/v2/commonbusiness/sunshine/verify-register-info")
    i0_2<BaseResponse<ElvomexEsnInfo>> verifyRegisterInfo(@u_2 Map<String, Object> params);

    /**
     * The result type is not wrapped in BaseResponse.
     */
    @f_2("/rest/elvomex/swm/v1/upgradetask/tasks")
    i0_2<ElvomexQueryOtaDevUpgradeTaskResult> getOtaTasks(@u_2 Map<String, Object> params);

    @p_2("/rest/dp/dmaas/edgedc/v5/cloud-service/device")
    i0_2<BaseResponse<Void>> updateCloudDevice(@a_2 Map<String, Object> params);

    /**
     * The method and path are declared explicitly, and hasBody = true lets this DELETE carry the
     * map as a request body.
     */
    @h_2(method = "DELETE", path = "/rest/dp/dmaas/edgedc/v5/cloud-service/device", hasBody = true)
    i0_2<BaseResponse<String>> deleteCloudDevice(@a_2 Map<String, Object> body);

    @o_2("/rest/elvomex/phoneapp/powermate/upgrade/v1/get/upgradetasks")
    i0_2<BaseResponse<List<DeviceUpgradeTask>>> getDeviceUpgradeTasks();

    /**
     * deviceUpgradeParams must not be null.
     */
    @o_2("/rest/elvomex/phoneapp/powermate/upgrade/v1/confirm/upgradetasks")
    i0_2<BaseResponse<List<DeviceUpgradeResult>>> confirmDeviceUpgradeTasks(
            @a_2 @NonNull List<DeviceUpgradeParam> deviceUpgradeParams);

    @f_2("/rest/elvomex/phoneapp/v2/commonbusiness/sunshine/verify-register-info")
    i0_2<BaseResponse<ElvoMexSunDeviceInfoBean>> verifySunshineDeviceInfo(@u_2 Map<String, Object> params);

    @f_2("/rest/elvomex/phoneapp/v1/powermate/device/sunshine/search-register-info")
    i0_2<BaseResponse<ElvomexRegisterInfo>> searchRegisterInfo(@u_2 Map<String, Object> params);

    @f_2("/rest/elvomex/monitor/v1/signal/sampling-signal")
    i0_2<BaseResponse<ElvomexDeviceKpiResult>> getMonitorSamplingSignal(@u_2 Map<String, Object> params);

    /**
     * dnIds is a list sent under a single query name. updateUpgradeTasks uses the same path and
     * name.
     */
    @f_2("/rest/dp/ota/v1/upgrade-tasks")
    i0_2<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getUpgradeTasks(@t_2("dnIds") List<String> dnIds);

    @p_2("/rest/dp/ota/v1/upgrade-tasks")
    i0_2<BaseResponse<List<String>>> updateUpgradeTasks(
            @t_2("dnIds") List<String> dnIds, @u_2 Map<String, Object> params);

    /**
     * The queryType filter is fixed inside the path, so this method takes no arguments.
     */
    @f_2("/rest/dp/ota/v1/upgrade-tasks?queryType=waitConfirm")
    i0_2<BaseResponse<List<ElvomexOtaDeviceUpgradeTask>>> getWaitConfirmUpgradeTasks();

    @f_2("/rest/dp/charge/public-charge/v1/device/check-sunshine")
    i0_2<SunshineResult> checkSunshine(@t_2("esn") String esn);
}
