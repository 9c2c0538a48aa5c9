/*
 * Declares the site overview's queries, each returned as an RxJava Observable of its answer. Most
 * answers come wrapped in BaseResponse; the station extras and the operation status come as bare
 * objects with no response code around them.
 */
package siteapi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.DeviceTopoBean;
import com.velrotia.app.platform.renbedor.bean.GunStatBean;
import com.velrotia.app.platform.renbedor.bean.SiteStatBean;
import com.velrotia.app.platform.sitenodemanager.bean.OperationStatusInfoBean;
import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;
import com.velrotia.app.platform.sitenodemanager.bean.StationDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 站点统计服务：站点概览的状态、统计和拓扑查询
 */
public interface StatApi {
    /**
     * The answer is an untyped map from keys to values, with no BaseResponse code to check.
     */
    Observable<HashMap<String, Object>> queryStationExtras(String zoneId);

    Observable<BaseResponse<GunStatBean>> queryGunStat(String dn);

    Observable<BaseResponse<RoleBean>> queryRole();

    Observable<BaseResponse<StationDetailBean>> queryStationDetailById(String dn);

    Observable<OperationStatusInfoBean> queryOperationStatus(boolean isAll, String stationDn);

    Observable<BaseResponse<SiteStatBean>> querySiteStat(String dn);

    Observable<BaseResponse<List<DeviceTopoBean>>> queryDeviceTopo(String dn);
}
