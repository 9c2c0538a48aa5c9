/*
 * Fills the ChargerDeviceApi contract with fixed results and never contacts a device. Each list
 * query emits one BaseResponse around a new empty list. switchDevice reports true whatever bean is
 * passed. The child-device and station queries emit an empty bean and an empty string, and the
 * flag argument is not read. getCurrentDevice and getHemsDeviceList return null.
 */
package app.charger2;

import app.renbedor.api.ChargerDeviceApi;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 *  <p>充电设备服务的空实现，返回空数据</p>
 */
public class StubChargerDeviceService implements ChargerDeviceApi {
    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(String stationDn, String Category) {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return Observable.just(new BaseResponse<>(dataList));
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> refreshDeviceList() {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return Observable.just(new BaseResponse<>(dataList));
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getShareDeviceList(int power, String category) {
        List<ChargerDeviceBean> dataList = new ArrayList<>();

        return Observable.just(new BaseResponse<>(dataList));
    }

    @Override
    public Observable<Boolean> switchDevice(ChargerDeviceBean bean) {
        // The bean is not stored, so getCurrentDevice still returns null afterwards.
        return Observable.just(true);
    }

    @Override
    public ChargerDeviceBean getCurrentDevice() {
        // Callers get null rather than a device.
        return null;
    }

    @Override
    public Observable<ChargerDeviceBean> getChildDevice(int flag) {
        return Observable.just(new ChargerDeviceBean());
    }

    @Override
    public Observable<String> getStationDn() {
        return Observable.just("");
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getHemsDeviceList(String s) {
        return null;
    }
}
