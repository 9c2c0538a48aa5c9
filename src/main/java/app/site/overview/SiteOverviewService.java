/*
 * Implements StatApi by forwarding each site query to a StationApi that the constructor builds
 * once from the connector, returning its Observable untouched. Most methods forward their
 * arguments unchanged; two choose an endpoint or a request type from their input.
 */
package app.site.overview;

import alarm.ElvomexServiceConnector;

import app.auth.api.StationApi;
import app.log.AppLogger;

import com.velrotia.app.platform.renbedor.bean.DeviceTopoBean;
import com.velrotia.app.platform.renbedor.bean.GunStatBean;
import com.velrotia.app.platform.renbedor.bean.SiteStatBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.sitenodemanager.bean.OperationStatusInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationDetailBean;

import io.reactivex.rxjava3.core.Observable;

import siteapi.StatApi;

import java.util.HashMap;
import java.util.List;

/**
 * 站点概述服务类
 * 用于处理站点相关数据的获取和查询，包括站点状态、统计信息等
 */
public class SiteOverviewService implements StatApi {

    public static final String TAG = "ElvoMexSiteOverviewService";

    public static final String TYPE_STATION = "station";

    public static final String TYPE_PILE = "pile";

    /**
     * Created once per service instance and shared by all queries.
     */
    public final StationApi mBaseApi2;

    /**
     * 构造函数
     *
     * @param serviceConnector 服务连接器对象，用于创建服务实例
     */
    public SiteOverviewService(ElvomexServiceConnector serviceConnector) {
        AppLogger.debug(TAG, "mServiceConnector= " + serviceConnector);
        mBaseApi2 = serviceConnector.createService(StationApi.class);
    }

    @Override
    public Observable<HashMap<String, Object>> queryStationExtras(String zoneId) {
        return mBaseApi2.getGrayTags(zoneId);
    }

    @Override
    public Observable<BaseResponse<GunStatBean>> queryGunStat(String dn) {
        return mBaseApi2.getGunStatus(dn);
    }

    @Override
    public Observable<BaseResponse<RoleBean>> queryRole() {
        return mBaseApi2.getSession();
    }

    @Override
    public Observable<BaseResponse<StationDetailBean>> queryStationDetailById(String dn) {
        // The resource type here is always "station", whatever the dn names.
        return mBaseApi2.getResourceDetail(dn, TYPE_STATION);
    }

    @Override
    public Observable<OperationStatusInfoBean> queryOperationStatus(boolean isAll, String stationDn) {
        // When isAll is true, user-wide statistics are fetched and stationDn is ignored; otherwise
        // stationDn selects a single station.
        if (isAll) {
            return mBaseApi2.getUserOperationStatistics();
        }
        return mBaseApi2.getStationOperationStatistics(stationDn);
    }

    @Override
    public Observable<BaseResponse<SiteStatBean>> querySiteStat(String dn) {
        // Only the root dn "/" is queried with type station; any other dn, such as a station's own
        // dn, is queried with type pile. A null dn takes the pile branch because the constant is
        // the receiver of equals.
        if ("/".equals(dn)) {
            return mBaseApi2.getAssetStatistics(dn, TYPE_STATION);
        }
        return mBaseApi2.getAssetStatistics(dn, TYPE_PILE);
    }

    @Override
    public Observable<BaseResponse<List<DeviceTopoBean>>> queryDeviceTopo(String dn) {
        return mBaseApi2.getPileOverview(dn);
    }
}
