/*
 * Declares the after-service lookup: getAfterServiceList takes a station Dn and emits a
 * BaseResponse wrapping a list of ContactBean entries.
 */
package app.renbedor.api;

import com.velrotia.app.platform.renbedor.bean.ContactBean;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * 售后服务Api
 *
 **/
public interface AfterServiceApi {
    /**
     * Interface fields are implicitly public static final, so implementing classes can use this
     * directly.
     */
    String NOT_SUPPORT = "not support";

    /**
     * 获取售后服务信息
     *
     * @param stationDn 站点Dn
     * @return 售后服务信息
     */
    Observable<BaseResponse<List<ContactBean>>> getAfterServiceList(String stationDn);
}
