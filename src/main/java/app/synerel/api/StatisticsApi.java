package app.synerel.api;

import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusDetailBean;
import com.velrotia.app.platform.fusionchargeop.bean.ConnectorStatusOverviewBean;
import com.velrotia.app.platform.fusionchargeop.bean.OrderExceptionBean;
import com.velrotia.app.platform.fusionchargeop.bean.TodayOperationsBean;
import com.velrotia.app.platform.fusionchargeop.bean.UserRetentionBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 运维统计接口
 */
public interface StatisticsApi {
    /**
     * 获取接口状态概览统计
     *
     * @return 统一的Observable对象
     */
    Observable<ConnectorStatusOverviewBean> getConnectorStatusOverview();

    /**
     * 获取用户留存统计
     *
     * @return 统一的Observable对象
     */
    Observable<UserRetentionBean> getUserRetention();

    /**
     * 获取订单异常统计
     *
     * @param time 日期
     * @return 统一的Observable对象
     */
    Observable<OrderExceptionBean> getOrderExceptions(String time);

    /**
     * 获取接口状态详细统计
     *
     * @param status 状态
     * @return 统一的Observable对象
     */
    Observable<ConnectorStatusDetailBean> getConnectorStatusDetail(String status);

    /**
     * 查询场站今日运营数据
     *
     * @param queryType 场站
     * @return 统一的Observable对象
     */
    Observable<TodayOperationsBean> getTodayOperationsByStation(String queryType);

    /**
     * 查询总览今日运营数据
     *
     * @return 统一的Observable对象
     */
    Observable<TodayOperationsBean> getTodayOperations();
}
