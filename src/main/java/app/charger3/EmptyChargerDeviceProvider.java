/*
 * Implements ChargerDeviceApi with no devices behind it. Each list query emits one BaseResponse
 * that wraps an empty list. getChildDevice emits a blank ChargerDeviceBean, switchDevice always
 * reports true, and getStationDn emits an empty string. No call touches a link or any shared
 * state.
 */
package app.charger3;

import app.renbedor.api.ChargerDeviceApi;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Empty charger device provider.
 *
 */
public class EmptyChargerDeviceProvider implements ChargerDeviceApi {
    public EmptyChargerDeviceProvider() {}

    @Override
    public ChargerDeviceBean getCurrentDevice() {
        // There is never a current device, so callers get null and must handle it.
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(String s, String s2) {
        // A new list is built on every call, so no two responses share a list instance.
        List<ChargerDeviceBean> result = new ArrayList<>();
        return Observable.just(new BaseResponse<>(result));
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> refreshDeviceList() {
        return Observable.just(new BaseResponse<>(new ArrayList<>()));
    }

    @Override
    public Observable<ChargerDeviceBean> getChildDevice(int i) {
        // The child index is ignored; every call emits a newly constructed bean with default
        // fields.
        return Observable.just(new ChargerDeviceBean());
    }

    @Override
    public Observable<Boolean> switchDevice(ChargerDeviceBean chargerDeviceBean) {
        // Nothing is switched; the bean is ignored and success is reported.
        return Observable.just(true);
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getHemsDeviceList(String s) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getShareDeviceList(int type, String sn) {
        List<ChargerDeviceBean> result = new ArrayList<>();
        return Observable.just(new BaseResponse<>(result));
    }

    @Override
    public Observable<String> getStationDn() {
        return Observable.just("");
    }
}
