package app.auth.api;

import com.velrotia.app.platform.renbedor.bean.AddDeviceBean;
import com.velrotia.app.platform.renbedor.bean.DeviceSnInfoBean;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.StartAppointmentParamBean;
import com.velrotia.app.platform.renbedor.bean.StartChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.StopChargingParamBean;
import com.velrotia.app.platform.renbedor.bean.TimeChargeParamBean;
import com.velrotia.app.platform.renbedor.bean.TimedChargeBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import gj.i0_2;

import java.util.List;
import java.util.Map;

import ux.a_2;
import ux.d_2;
import ux.e_2;
import ux.f_2;
import ux.k_2;
import ux.o_2;
import ux.t_2;
import ux.u_2;

/**
 * 充电模块接口类
 *
 */
public interface ChargeApi {
    /**
     * 获取桩列表
     *
     * @param type 类型
     * @param dn   dn
     * @return 桩列表
     */
    @f_2("/rest/dp/charge-public/v1/app/homepage/device-filter")
    i0_2<BaseResponse<List<Device>>> getDeviceList(@t_2("type") String type, @t_2("dn") String dn);

    /**
     * 充电记录
     *
     * @param map 请求参数
     * @return 充电记录
     */
    @o_2("queryChargeRecordList")
    i0_2<BaseResponse<List<MonthChargeRecordBean>>> queryChargeRecordList(@a_2 Map<String, Object> map);

    /**
     * 解绑桩
     *
     * @param request 写入body
     * @return 解绑结果
     */
    @o_2("unbindPile")
    i0_2<BaseResponse<Object>> unbindPile(@a_2 Map<String, Object> request);

    /**
     * 启动充电
     *
     * @param startChargingFormBody 启动充电表单参数
     * @return String
     */
    @o_2("startCharging")
    @e_2
    i0_2<String> startChargingForm(@d_2 Map<String, Object> startChargingFormBody);

    /**
     * 启动充电
     *
     * @param startChargingFormBody 启动充电表单参数
     * @return String
     */
    @o_2("startCharging")
    @e_2
    i0_2<String> startChargingEncoded(@d_2 Map<String, String> startChargingFormBody);

    /**
     * 启动充电
     *
     * @param startChargingFields 启动充电参数
     * @return 启动结果
     */
    @o_2("startCharging")
    i0_2<BaseResponse<Integer>> startChargingWithFields(@d_2 Map<String, String> startChargingFields);

    /**
     * The "queryChargeTimingList" path is shared with queryChargeTimingString,
     * queryTimedChargeList and queryChargeTimingCount. These differ only in how the body is sent
     * and in the declared response type, so changing the path here does not move the others.
     */
    @o_2("queryChargeTimingList")
    i0_2<BaseResponse<Object>> queryChargeTiming(@a_2 TimeChargeParamBean paramBean);

    /**
     * The same "startCharging" path is also used by startChargingForm, startChargingEncoded,
     * startChargingWithFields and startAppointmentCharging. On the client side only the body bean
     * or map, the encoding annotations and the response type tell them apart.
     */
    @o_2("startCharging")
    i0_2<BaseResponse<Void>> startCharging(@a_2 StartChargingParamBean paramBean);

    @o_2("startCharging")
    i0_2<BaseResponse<Void>> stopCharging(@a_2 StopChargingParamBean paramBean);

    @o_2("startCharging")
    i0_2<BaseResponse<Void>> startAppointmentCharging(@a_2 StartAppointmentParamBean paramBean);

    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @o_2("queryChargeTimingList")
    i0_2<BaseResponse<String>> queryChargeTimingString(@d_2 Map<String, String> requestBody);

    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @o_2("queryChargeTimingList")
    i0_2<BaseResponse<List<TimedChargeBean>> > queryTimedChargeList(@a_2 Map<String, Object> requestBody);


    /**
     * 预约充电记录
     *
     * @param requestBody 请求的Key-Value
     * @return 预约充电记录
     */
    @o_2("queryChargeTimingList")
    i0_2<BaseResponse<Integer>> queryChargeTimingCount(@d_2 Map<String, String> requestBody);

    /**
     * 子站下添加设备
     * @param params 查询参数
     * @param devices 待添加的设备
     * @return BaseResponse<List<DeviceSnInfoBean>>
     */
    @o_2("/rest/dp/charge/public-charge/v1/devices-under-site")
    @k_2("Content-Type:application/json")
    i0_2<BaseResponse<List<DeviceSnInfoBean>>> addDevicesUnderSite(@u_2 Map<String, String> params, @a_2 Map<String, List<AddDeviceBean>> devices);

}
