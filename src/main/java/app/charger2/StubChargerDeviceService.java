package app.charger2;

import app.renbedor.api.ChargerDeviceApi;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.common.BaseResponse;

import gj.i0_2;

import java.util.ArrayList;
import java.util.List;

/**
 *  <p>充电设备服务的空实现，返回空数据</p>
 */
public class StubChargerDeviceService implements ChargerDeviceApi {
    /**
     * Each list method returns a fresh empty list, so callers may modify it.
     */
    @Override
    public i0_2<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(String stationDn, String Category) {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return i0_2.H3(new BaseResponse<>(dataList));
    }

    @Override
    public i0_2<BaseResponse<List<ChargerDeviceBean>>> refreshDeviceList() {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return i0_2.H3(new BaseResponse<>(dataList));
    }

    @Override
    public i0_2<BaseResponse<List<ChargerDeviceBean>>> getShareDeviceList(int power, String category) {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return i0_2.H3(new BaseResponse<>(dataList));
    }

    @Override
    public i0_2<Boolean> switchDevice(ChargerDeviceBean bean) {
        // Always reports success without switching anything.
        return i0_2.H3(true);
    }

    @Override
    public ChargerDeviceBean getCurrentDevice() {
        // Callers must handle null; there is no current device.
        return null;
    }

    @Override
    public i0_2<ChargerDeviceBean> getChildDevice(int flag) {
        return i0_2.H3(new ChargerDeviceBean());
    }

    @Override
    public i0_2<String> getStationDn() {
        return i0_2.H3("");
    }

    @Override
    public i0_2<BaseResponse<ChargerDeviceBean>> getHemsDeviceList(String s) {
        // Returns null instead of a stream, unlike the other methods here.
        return null;
    }
}
