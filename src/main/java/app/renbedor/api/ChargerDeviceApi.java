package app.renbedor.api;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 电站设备管理接口
 *
 **/
public interface ChargerDeviceApi {
    /**
     * 获取设备列表
     *
     * @param refresh      刷新参数
     * @param functionCode 功能码
     * @return 设备列表
     */
    Observable<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(String refresh, String functionCode);

    /**
     * 刷新设备列表
     *
     * @return 刷新后的设备
     */
    Observable<BaseResponse<List<ChargerDeviceBean>>> refreshDeviceList();

    /**
     * 根据设备Id获取子设备信息
     *
     * @param deviceId 设备Id
     * @return 子设备
     */
    Observable<ChargerDeviceBean> getChildDevice(int deviceId);

    /**
     * 获取HEMS设备
     *
     * @param currentStationDn 当前站点Dn
     * @return HEMS设备
     */
    Observable<BaseResponse<ChargerDeviceBean>> getHemsDeviceList(String currentStationDn);

    /**
     * 获取共享设备列表
     *
     * @param mrs           参数
     * @param deviceNumber  设备号
     * @return         共享设备列表
     */
    Observable<BaseResponse<List<ChargerDeviceBean>>> getShareDeviceList(int mrs, String deviceNumber);

    /**
     * 切换设备
     *
     * @param device 设备信息
     * @return 执行结果
     */
    Observable<Boolean> switchDevice(ChargerDeviceBean device);

    /**
     * 获取当前设备
     *
     * @return 当前设备
     */
    ChargerDeviceBean getCurrentDevice();

    /**
     * 获取stationDN
     *
     * @return 获取stationDN
     */
    Observable<String> getStationDn();
}
