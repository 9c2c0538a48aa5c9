/*
 * Wraps the parent's alarm queries so that a 404 HTTP error is retried against a second
 * AlarmService chosen when the object is built. The constructor picks that service from the
 * connection's site type. The active alarm, active alarm count, alarm detail and history alarm
 * overrides each chain onErrorResumeNext to a matching *OrFallback helper. Each helper checks
 * isNotFound: on a 404 it returns the fallback call, and otherwise it re-emits the original error.
 * Clear and confirm go straight to the parent with no fallback.
 */
package alarm;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import alarm2.ElvoMexAlarmService;
import alarm2.PmsSiteAlarmService;

import retrofit2.HttpException;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * 告警相关服务
 * <p>
 * 对于以下告警接口，先调用父类接口，如果请求返回404，则调用按站点类型选择的告警服务
 * <ul>
 *     <li>获取活动告警</li>
 *     <li>获取活动告警数量</li>
 *     <li>获取告警详情</li>
 *     <li>获取历史告警</li>
 * </ul>
 */
public class AlarmServiceImpl extends AlarmServiceImpl2 {
    /**
     * Only an HttpException with exactly this code sends a call to the site-specific
     * service. Every other error goes out unchanged.
     */
    public static final int HTTP_NOT_FOUND = 404;

    /**
     * Fallback service, used only after a parent call fails with 404. It is assigned once in the
     * constructor according to the site type.
     */
    public AlarmService alarmService;

    /**
     * super runs first with the same connector and flag. Comparing the constant string to siteType
     * means a null type falls through to the default alarm2.AlarmServiceImpl instead of throwing.
     * For example, "pms_site" selects PmsSiteAlarmService.
     */
    public AlarmServiceImpl(ElvomexServiceConnector connector, boolean isSaas) {
        super(connector, isSaas);
        String siteType = connector.getConnParam().getType();
        if ("net_eco".equals(siteType)) {
            alarmService = new ElvoMexAlarmService(connector);
        } else if ("pms_site".equals(siteType)) {
            alarmService = new PmsSiteAlarmService(connector);
        } else {
            alarmService = new alarm2.AlarmServiceImpl();
        }
    }

    /**
     * instanceof is false for null, so a null throwable counts as not-found false. An
     * HttpException with code 500 also returns false, so its error is passed on.
     */
    public final boolean isNotFound(Throwable throwable) {
        return throwable instanceof HttpException
                && ((HttpException) throwable).code() == HTTP_NOT_FOUND;
    }

    /**
     * Returning Observable.error for other failures keeps the original throwable for the
     * subscriber. The fallback Observable replaces the failed stream only for a 404.
     */
    public final ObservableSource getActiveAlarmOrFallback(AlarmParam param, Throwable throwable) throws Throwable {
        if (isNotFound(throwable)) {
            return alarmService.getActiveAlarm(param);
        }
        return Observable.error(throwable);
    }

    public final ObservableSource getActiveAlarmCountOrFallback(AlarmParam param, Throwable throwable)
            throws Throwable {
        if (isNotFound(throwable)) {
            return alarmService.getActiveAlarmCount(param);
        }
        return Observable.error(throwable);
    }

    public final ObservableSource getAlarmDetailOrFallback(AlarmItemBase alarmItem,
            Throwable throwable)
            throws Throwable {
        if (isNotFound(throwable)) {
            return alarmService.getAlarmDetail(alarmItem);
        }
        return Observable.error(throwable);
    }

    public final ObservableSource getHistoryAlarmOrFallback(AlarmParam param, Throwable throwable)
            throws Throwable {
        if (isNotFound(throwable)) {
            return alarmService.getHistoryAlarm(param);
        }
        return Observable.error(throwable);
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(final AlarmParam params) {
        // The lambda captures params, so the fallback receives exactly the same query. The
        // fallback is only subscribed if the parent stream errors.
        return super.getActiveAlarm(params)
                .onErrorResumeNext(throwable -> this.getActiveAlarmOrFallback(params, throwable));
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(final AlarmParam params) {
        return super.getActiveAlarmCount(params)
                .onErrorResumeNext(throwable -> this.getActiveAlarmCountOrFallback(params, throwable));
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmItem) {
        return super.getAlarmDetail(alarmItem)
                .onErrorResumeNext(throwable -> this.getAlarmDetailOrFallback(alarmItem, throwable));
    }

    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        return null;
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(final AlarmParam params) {
        return super.getHistoryAlarm(params)
                .onErrorResumeNext(throwable -> this.getHistoryAlarmOrFallback(params, throwable));
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarmItem) {
        // Clear and confirm have no 404 fallback; any error from the parent reaches the caller as
        // is.
        return super.clearAlarm(alarmItem);
    }

    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarmItem) {
        return super.confirmAlarm(alarmItem);
    }
}
