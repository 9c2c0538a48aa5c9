package app.viewmodel;

import app.device.DeviceApi;

import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Queries the device list with a boolean parameter
 */
public final class ParamBooleanFunction implements Function<DeviceApi,
        ObservableSource<List<Device>>> {
    /**
     * Fixed at construction and passed unchanged to getDevices on every apply, so one instance
     * always issues the same query.
     */
    public final boolean param;

    /**
     * 通过API调用获取设备列表的函数构造器
     *
     * @param param 查询设备列表的布尔参数
     */
    public ParamBooleanFunction(boolean param) {
        this.param = param;
    }

    /**
     * 根据传入的 API 对象和布尔参数，获取设备列表的 API 返回结果
     *
     * @param deviceApi 用于获取设备列表的 API 对象
     * @return 返回获取设备列表的 API 调用结果，结果类型为 List<Device>
     */
    @Override
    public final ObservableSource<List<Device>> apply(DeviceApi deviceApi) {
        boolean param = this.param;
        return deviceApi.getDevices(param);
    }
}
