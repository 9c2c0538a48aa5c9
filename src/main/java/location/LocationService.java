package location;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;

import app.location.AddressQuery;
import app.location.Coordinate;
import app.location.LocationInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

/**
 * 定位服务
 *
 */
public interface LocationService {
    /**
     * 定位最小间隔
     */
    int MIN_INTERVAL = 1000; // ms

    /**
     * 定位最大间隔
     */
    int MAX_INTERVAL = 1000; // ms

    /**
     * 开始定位
     *
     * @return 定位数据
     */
    Observable<BaseResponse<LocationInfo>> getLocationOnce();

    /**
     * 根据定位参数，获取定位结果
     *
     * @param coordinate 定位参数
     * @return 定位结果
     */
    static ObservableSource<BaseResponse<LocationInfo>> getLocation(Coordinate coordinate) {
        // No device fix is taken; the result comes from the given coordinate plus the address text
        // from Kits.transLocationAddress.
        return doLocate(coordinate);
    }

    /**
     * 执行定位操作
     *
     * @param coordinate 定位参数
     * @return 定位结果
     */
    static ObservableSource<BaseResponse<LocationInfo>> doLocate(Coordinate coordinate) {
        // Runs on the calling thread and emits exactly one response; coordinate must not be null.
        double latitude = coordinate.getLatitude();
        double longitude = coordinate.getLongitude();

        String addressTitle = Kits.transLocationAddress(BaseApp.getContext(), latitude, longitude);

        LocationInfo info = new LocationInfo(latitude, longitude);
        info.setAddressTitle(addressTitle);

        return Observable.just(new BaseResponse<>(info));
    }

    /**
     * 根据定位参数异步定位
     *
     * @param params 定位参数
     * @return 定位数据
     */
    default Observable<BaseResponse<LocationInfo>> locateAsync(Coordinate params) {
        // defer postpones the address lookup until subscription, so it runs once per subscriber,
        // on the subscribing thread.
        return Observable.defer(() -> doLocate(params));
    }

    /**
     * 根据最小间隔 开启持续定位监听
     *
     * @param minInterval 定位间隔
     * @return 定位数据
     */
    Observable<BaseResponse<LocationInfo>> requestLocation(int minInterval);

    /**
     * 结束持续定位
     */
    void stopLocation();

    /**
     * 获取地图服务提供的最新的一次定位数据
     *
     * @return 定位数据
     */
    Observable<BaseResponse<LocationInfo>> getLastLocation();

    /**
     * 通过地理位置名模糊获取地址列表
     *
     * @param addressQuery 查询参数
     * @return 地址列表
     */
    Observable<BaseResponse<List<LocationInfo>>> getHistory(AddressQuery addressQuery);

    /**
     * 通过经纬度获取地址列表
     *
     * @param coordinate 经纬度
     * @return 地址信息
     */
    Observable<BaseResponse<List<LocationInfo>>> getHistoryList(Coordinate coordinate);

    /**
     * 设置定位地址是否在中国
     *
     * @param inChina 是否在中国
     */
    void setInChina(boolean inChina);
}
