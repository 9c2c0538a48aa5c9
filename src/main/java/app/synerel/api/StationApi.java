package app.synerel.api;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorsBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.StationsBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 场站信息接口
 */
public interface StationApi {
    /**
     * 查询场站列表
     *
     * @param name      场站名称
     * @param id        场站id
     * @param pageIndex 当前页号
     * @param pageSize  每页数量
     * @return 统一的Observable对象
     */
    Observable<StationsBean> getStations(String name, String id, int pageIndex, int pageSize);

    /**
     * 查询场站详情
     *
     * @param stationId   场站ID
     * @param stationName 场站名称
     * @return 统一的Observable对象
     */
     Observable<StationDetailBean> getStationDetail(String stationId, String stationName);

    /**
     * 查询充电口列表
     *
     * @param stationId   场站ID
     * @param stationName 场站名称
     * @param status      充电口状态
     * @param pageIndex   当前页号
     * @param pageSize    每页数量
     * @return 统一的Observable对象
     */
    Observable<ConnectorsBean> getConnectors(String stationId, String stationName, int status, int pageIndex, int pageSize);
}
