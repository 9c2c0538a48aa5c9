/*
 * Backs alarm screens by fetching alarm lists, details, cause info, source types and server info,
 * and publishing each result into a LiveData field the UI observes. Each instance request first
 * gets AlarmService from ServiceFacade, flatMaps it into one of the static two-argument wrappers,
 * and subscribes with a callback. On success the callback publishes a SUCCESS load result or the
 * detail value; on failure it calls postFailure or publishes null. All list requests share
 * alarmListLiveData, and the history variants set the history flag on the caller's AlarmParam
 * before sending. Subscriptions composed with mLifeComDisposable are registered under string keys,
 * so disposeObserverByKey can cancel them, including the repeating poller.
 */
package alarm.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.iot.signal.AlarmCauseUtils;
import app.log.AppLogger;

import cloud.CloudService;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.alarmmanager.AlarmSourceType;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.uikit.adapter.LoadMoreAdapter;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * AlarmListViewModel
 *
 */
public class AlarmListViewModel extends LoadingViewModel {
    /**
     * TAG
     */
    public static final String TAG = "AlarmListViewModel";

    /**
     * 回车换行
     */
    public static final String CRLF = "\\r\\n";

    /**
     * 换行
     */
    public static final String LF = "\\n";

    /**
     * Response code that postFailure also forwards to errorCodeLiveData, alongside the FAILED list
     * result.
     */
    public static final int CODE_ONE = 1;

    /**
     * Second code that postFailure forwards to errorCodeLiveData; it equals Byte.MIN_VALUE.
     */
    public static final int CODE_MIN_BYTE = -128;

    /**
     * Assigned by the constructor's background request from the response data and by nothing else
     * shown here. It stays null until that request succeeds, so readers such as getServerInfo must
     * handle null.
     */
    public ServerInfo serverInfo;

    /**
     * 告警列表数据
     */
    public final MutableLiveData<LoadMoreAdapter.LoadResult<Alarm>> alarmListLiveData = new MutableLiveData<>();

    /**
     * 确认结果
     */
    public final MutableLiveData<BaseResponse<Boolean>> confirmResultLiveData = new MutableLiveData<>();

    /**
     * 清除结果
     */
    public final MutableLiveData<BaseResponse<Boolean>> clearResultLiveData = new MutableLiveData<>();

    /**
     * 告警详情
     */
    public final MutableLiveData<AlarmDetail> alarmDetailLiveData = new MutableLiveData<>();

    /**
     * 告警源类型列表
     */
    public final MutableLiveData<List<AlarmSourceType>> sourceTypeListLiveData = new MutableLiveData<>();

    /**
     * 错误码 LiveData。响应码为1或-128时，将响应码存至LiveData
     */
    public final MutableLiveData<Integer> errorCodeLiveData = new MutableLiveData<>();

    /**
     * 构造方法
     */
    public AlarmListViewModel() {
        // defer is needed because loadServerInfo declares throws Throwable, which defer's supplier
        // may throw, and it also postpones the service lookup until subscription. The work runs on
        // the io scheduler, so serverInfo is assigned off the main thread.
        Observable.defer(() -> loadServerInfo())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>((IObserverCallBack<ServerInfo>) response -> serverInfo = response.getData()));
    }

    /**
     * 清除告警
     *
     * @param alarmItemBase  告警
     * @param alarmService alarmService
     * @return 清除结果
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Boolean>> clearAlarmRequest(AlarmItemBase alarmItemBase,
        AlarmService alarmService) throws Throwable {
        // Thin wrapper shaped for flatMap, with the item first and the resolved service second; it
        // returns the service's clear call unchanged. clearAlarmRequest2 makes the same call but
        // does not declare throws Throwable.
        return alarmService.clearAlarm(alarmItemBase);
    }

    /**
     * 确认告警
     *
     * @param alarmItemBase 告警
     * @return 确认结果
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Boolean>> confirmAlarmRequest(AlarmItemBase alarmItemBase,
        AlarmService alarmService) throws Throwable {
        // Same shape as clearAlarmRequest, but for confirmation; confirmAlarmRequest2 differs only
        // in lacking the throws clause.
        return alarmService.confirmAlarm(alarmItemBase);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarmList(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        // Used by the instance getActiveAlarmList. getActiveAlarm and getActiveAlarmList2 through
        // getActiveAlarmList5 forward to the same service method and differ only in whether they
        // declare throws Throwable.
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 获取告警服务
     *
     * @param aLong 轮询计数
     * @return 告警服务
     * @throws Throwable Throwable
     */
    public static ObservableSource<AlarmService> getAlarmService(Long aLong) throws Throwable {
        // The Long tick is ignored. The parameter exists so the method fits flatMap after
        // Observable.interval, which means the service is looked up again on every tick.
        return ServiceFacade.getServiceAsync(AlarmService.class);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarm(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        // Called once per tick by the interval poller in getActiveAlarmListDelayed.
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getDmaasHistoryAlarmList(AlarmParam alarmParam,
        AlarmService alarmService) {
        // Dmaas history request; getDmaasHistoryAlarmList2 makes the same call with a throws
        // clause and is the one the instance method uses.
        return alarmService.getDmaasHistoryAlarm(alarmParam);
    }

    /**
     * 获取告警原因
     *
     * @param alarmDetail  请求参数
     * @param alarmService alarmService
     * @return 告警原因列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<List<AlarmCauseInfo>> getAlarmCauseInfo(AlarmDetail alarmDetail,
        AlarmService alarmService) throws Throwable {
        // The instance getAlarmCauseInfo reaches this overload by its two-argument lambda;
        // getAlarmCauseInfo2 is the same call without the throws clause.
        return alarmService.getAlarmCauseInfo(alarmDetail);
    }

    /**
     * 清除告警
     *
     * @param alarmItemBase  告警基础
     * @param alarmService alarmService
     * @return 清除结果
     */
    public static ObservableSource<BaseResponse<Boolean>> clearAlarmRequest2(AlarmItemBase alarmItemBase,
        AlarmService alarmService) {
        return alarmService.clearAlarm(alarmItemBase);
    }

    /**
     * 获取告警详情
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警详情
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmParam,
        AlarmService alarmService) throws Throwable {
        return alarmService.getAlarmDetail(alarmParam);
    }

    /**
     * 确认告警
     *
     * @param alarmItemBase 告警
     * @return 确认结果
     */
    public static ObservableSource<BaseResponse<Boolean>> confirmAlarmRequest2(AlarmItemBase alarmItemBase,
        AlarmService alarmService) {
        return alarmService.confirmAlarm(alarmItemBase);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getDmaasActiveAlarmList(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        return alarmService.getDmaasActiveAlarm(alarmParam);
    }

    /**
     * 获取告警详情
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警详情
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> getDmaasAlarmDetail(AlarmItemBase alarmParam,
        AlarmService alarmService) throws Throwable {
        // Backs the instance getDmaasAlarmDetail; getDmaasAlarmDetail2 differs only in lacking the
        // throws clause.
        return alarmService.getDmaasAlarmDetail(alarmParam);
    }

    /**
     * 获取告警原因
     *
     * @param alarmDetail  请求参数
     * @param alarmService alarmService
     * @return 告警原因列表
     */
    public static ObservableSource<List<AlarmCauseInfo>> getAlarmCauseInfo2(AlarmDetail alarmDetail,
        AlarmService alarmService) {
        return alarmService.getAlarmCauseInfo(alarmDetail);
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParam 请求参数
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getDmaasHistoryAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        return alarmService.getDmaasHistoryAlarm(alarmParam);
    }

    /**
     * 获取服务器信息
     *
     * @param cloudService 云服务
     * @return 服务器信息
     */
    public static ObservableSource<BaseResponse<ServerInfo>> getServerInfo(CloudService cloudService) {
        // Requests server info with the flag true. getServerInfo2 is identical except that it
        // declares throws Throwable, and it is the variant loadServerInfo calls.
        return cloudService.getServerInfo(true);
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getHistoryAlarmList(AlarmParam alarmParam, AlarmService alarmService)
        throws Throwable {
        return alarmService.getHistoryAlarm(alarmParam);
    }

    /**
     * 获取告警详情
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警详情
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> getDmaasAlarmDetail2(AlarmItemBase alarmParam,
        AlarmService alarmService) {
        return alarmService.getDmaasAlarmDetail(alarmParam);
    }

    /**
     * 获取IOT历史告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> getIotHistoryAlarmList(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        return alarmService.getIotHistoryAlarm(alarmParam);
    }

    /**
     * 获取告警服务
     *
     * @param aLong 轮询计数
     * @return 告警服务
     */
    public static ObservableSource<AlarmService> getAlarmService2(Long aLong) {
        // Same as getAlarmService without the throws clause, and it also ignores its argument.
        return ServiceFacade.getServiceAsync(AlarmService.class);
    }

    /**
     * 判断字符串非空
     *
     * @param text 字符串
     * @return 非空返回true
     */
    public static boolean isNotEmptyText(String text) {
        // Serves as the filter predicate in splitReasonLines; emptiness is decided by
        // Kits.isEmptySting.
        return !Kits.isEmptySting(text);
    }

    /**
     * 获取告警详情
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警详情
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> getAlarmDetail2(AlarmItemBase alarmParam,
        AlarmService alarmService) {
        return alarmService.getAlarmDetail(alarmParam);
    }

    /**
     * 获取服务器信息
     *
     * @param cloudService 云服务
     * @return 服务器信息
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<ServerInfo>> getServerInfo2(CloudService cloudService) throws Throwable {
        return cloudService.getServerInfo(true);
    }

    /**
     * 加载服务器信息
     *
     * @return 服务器信息
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<ServerInfo>> loadServerInfo() throws Throwable {
        // Two-step chain: the CloudService instance arrives asynchronously, then its server-info
        // request is flattened into the same stream, so subscribers see only the final response.
        return ServiceFacade
                .getServiceAsync(CloudService.class)
                .flatMap(cloudService -> getServerInfo2(cloudService));
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam 请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarmList3(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 查询告警列表
     *
     * @param alarmParam 请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> queryAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.queryAlarmList(alarmParam);
    }

    /**
     * 获取IOT历史告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getIotHistoryAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getIotHistoryAlarm(alarmParam);
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getHistoryAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getHistoryAlarm(alarmParam);
    }

    /**
     * 查询告警详情
     *
     * @param alarmParam   请求参数
     * @param isAlarmLegacy isAlarmLegacy
     * @param alarmService alarmService
     * @return 告警详情
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> queryAlarmDetail(AlarmItemBase alarmParam,
        boolean isAlarmLegacy,
        AlarmService alarmService) throws Throwable {
        // Passes the legacy flag through untouched; the instance queryAlarmDetail uses this
        // overload.
        return alarmService.queryAlarmDetail(alarmParam, isAlarmLegacy);
    }

    /**
     * 查询告警详情
     *
     * @param alarmParam   请求参数
     * @param isAlarmLegacy isAlarmLegacy
     * @param alarmService alarmService
     * @return 告警详情
     */
    public static ObservableSource<BaseResponse<AlarmDetail>> queryAlarmDetail2(AlarmItemBase alarmParam,
        boolean isAlarmLegacy,
        AlarmService alarmService) {
        return alarmService.queryAlarmDetail(alarmParam, isAlarmLegacy);
    }

    /**
     * 查询告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     * @throws Throwable Throwable
     */
    public static ObservableSource<BaseResponse<Alarm>> queryAlarmList(AlarmParam alarmParam,
        AlarmService alarmService) throws Throwable {
        // Backs the instance queryAlarmList; queryAlarmList2 is the same call without the throws
        // clause.
        return alarmService.queryAlarmList(alarmParam);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam 请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarmList4(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam 请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getActiveAlarmList5(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getActiveAlarm(alarmParam);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam   请求参数
     * @param alarmService alarmService
     * @return 告警列表
     */
    public static ObservableSource<BaseResponse<Alarm>> getDmaasActiveAlarmList2(AlarmParam alarmParam,
        AlarmService alarmService) {
        return alarmService.getDmaasActiveAlarm(alarmParam);
    }

    /**
     * 获取错误码
     *
     * @return 错误码 LiveData
     */
    public LiveData<Integer> getErrorCodeLiveData() {
        // Exposes the error codes as LiveData so that observers cannot post to them.
        return errorCodeLiveData;
    }

    /**
     * Shared failure path for the list requests. Code -8 becomes a BUSY result and any other code
     * becomes FAILED, both with null data. Codes 1 and -128 are additionally posted to
     * errorCodeLiveData. For example, code 1 yields FAILED plus error code 1, while -8 yields BUSY
     * only. postValue is used because some callers run on io threads.
     */
    public final void postFailure(int code, String msg) {
        if (code == -8) {
            alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(LoadMoreAdapter.LoadResult.ResultStatus.BUSY,
                    null));
        } else {
            alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(LoadMoreAdapter.LoadResult.ResultStatus.FAILED,
                    null));
        }
        if (code == CODE_ONE || code == CODE_MIN_BYTE) {
            errorCodeLiveData.postValue(code);
        }
    }

    /**
     * 清除告警
     *
     * @param itemData 告警数据类
     */
    public void clearActiveAlarm(AlarmItemBase itemData) {
        // observeOn the main thread is required because both callbacks use setValue, which must
        // run on the main thread. A failure is wrapped into a BaseResponse carrying its code and
        // message, so observers of clearResultLiveData handle success and failure through one
        // value type.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap((AlarmService it) -> clearAlarmRequest(itemData, it))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                    AppLogger.error(TAG, "clearActiveAlarm, code = ", code, ", msg = ", msg);
                    clearResultLiveData.setValue(new BaseResponse<>(code, msg));
                }

                @Override
                public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Boolean> result) {
                    clearResultLiveData.setValue(result);
                }
            }));
    }

    /**
     * 确认告警
     *
     * @param itemData 告警数据类
     */
    public void confirmActiveAlarm(AlarmItemBase itemData) {
        // Same flow as clearActiveAlarm, but results go into confirmResultLiveData.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap((AlarmService it) -> confirmAlarmRequest(itemData, it))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                    AppLogger.error(TAG, "confirmActiveAlarm, code = ", code, ", msg = ", msg);
                    confirmResultLiveData.setValue(new BaseResponse<>(code, msg));
                }

                @Override
                public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Boolean> result) {
                    confirmResultLiveData.setValue(result);
                }
            }));
    }

    /**
     * 处理告警原因信息
     *
     * @param detail 告警数据类
     * @return AlarmCauseInfo
     */
    public final List<AlarmCauseInfo> buildCauseInfoList(AlarmDetail detail) {
        // A null detail is replaced by an empty AlarmDetail so that the getters below can still
        // run.
        if (detail == null) {
            AppLogger.error(TAG, "dealAlarmCauseInfo, detail is null");
            detail = new AlarmDetail();
        }
        // The single entry holds the whole, unsplit reason and suggestion.
        AlarmCauseInfo alarmCauseInfo = new AlarmCauseInfo();
        alarmCauseInfo.setCauses(detail.getReason());
        alarmCauseInfo.setRepairAction(detail.getSuggestion());
        // As a regex, LF is backslash-n, which matches a newline character, so all newlines are
        // removed before matches(). Without that, the dot in the pattern would stop at the first
        // newline and a multi-line numbered reason would fail the whole-string match. The stripped
        // text is used only for this test; the entry keeps the original reason. Example: "1. Fan
        // stopped", a newline, then "2. Power low" becomes "1. Fan stopped2. Power low", which
        // matches, so splitCauses receives the entry.
        if (detail.getReason() != null && detail.getReason().replaceAll(LF, "").matches("\\d+\\.\\s?.*")) {
            return AlarmCauseUtils.splitCauses(Collections.singletonList(alarmCauseInfo));
        }
        // Reached only when the reason is null or not numbered.
        if (ServiceFacade.isConnectType("edge_data_center")) {
            // 格式化建议信息输出
            alarmCauseInfo.setRepairAction("\n" + detail.getSuggestion());
        }
        return Collections.singletonList(alarmCauseInfo);
    }

    /**
     * Chooses the cause list by priority. A non-empty list already on the detail is returned as
     * is. Otherwise, if the service list is empty, one entry is built from reason and suggestion.
     * Otherwise the service list is used. Unlike buildCauseInfoList, both built paths go through
     * splitCauses without a numbering check. getAlarmCauseInfo passes null on error to reach the
     * built fallback.
     */
    public final List<AlarmCauseInfo> mergeCauseInfoList(List<AlarmCauseInfo> alarmCauseInfoList, AlarmDetail detail) {
        if (detail == null) {
            AppLogger.error(TAG, "dealAlarmCauseInfo, detail is null");
            detail = new AlarmDetail();
        }
        // Checked first, so a detail that already holds causes ignores the freshly fetched list.
        if (!Kits.isEmpty(detail.getAlarmCauseInfoList())) {
            return detail.getAlarmCauseInfoList();
        }
        if (Kits.isEmpty(alarmCauseInfoList)) {
            AlarmCauseInfo alarmCauseInfo = new AlarmCauseInfo();
            alarmCauseInfo.setCauses(detail.getReason());
            alarmCauseInfo.setRepairAction(detail.getSuggestion());
            return AlarmCauseUtils.splitCauses(Collections.singletonList(alarmCauseInfo));
        }
        return AlarmCauseUtils.splitCauses(alarmCauseInfoList);
    }

    /**
     * 获取活动告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getActiveAlarmList(AlarmParam alarmParam) {
        // Mutates the caller's AlarmParam before sending; the history requests set the flag back
        // to true themselves. No observeOn is applied, so the callbacks may run off the main
        // thread, which is why they use postValue.
        alarmParam.setHistory(false);
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(it -> getActiveAlarmList(alarmParam, it)).subscribe(
                new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getActiveAlarmList, code = ", code, ", msg = ", msg);
                        postFailure(code, msg);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                        alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                    }
                }, this));
    }

    /**
     * 定时轮询活动告警列表
     *
     * @param alarmParam 请求参数
     * @param delayTime  轮询间隔(秒)
     */
    public void getActiveAlarmListDelayed(AlarmParam alarmParam, int delayTime) {
        alarmParam.setHistory(false);
        // interval's first argument is the initial delay, so the first fetch happens after
        // delayTime seconds, not immediately: delayTime 30 fetches at 30, 60, 90 seconds and so
        // on. doOnError logs before retry() resubscribes without limit. Resubscribing restarts the
        // interval, so the next fetch again waits a full period. The key includes the period, for
        // example "getActiveAlarmList30", and disposeObserverByKey with that key is what stops the
        // polling.
        Observable
                .interval(delayTime, delayTime, TimeUnit.SECONDS)
                .flatMap(aLong -> getAlarmService(aLong))
                .flatMap(alarmService -> getActiveAlarmList2(alarmParam, alarmService))
                .doOnError(t -> AppLogger.error(TAG, "getActiveAlarmListDelayed, error: " + t.toString()))
                .retry()
                .compose(mLifeComDisposable.createDisposable("getActiveAlarmList" + delayTime))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getActiveAlarmList, code = ", code, ", msg = ", msg);
                        // Stream errors never reach this point, because retry upstream
                        // resubscribes instead.
                        postFailure(code, msg);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                        alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                    }
                }, this));
    }

    /**
     * 获取筛选告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getActiveAlarmListWithFilter(AlarmParam alarmParam) {
        // Unlike getActiveAlarmList, the history flag is left as the caller set it.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getActiveAlarmList3(alarmParam,
                alarmService)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                @Override
                public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                    AppLogger.error(TAG, "getActiveAlarmListWithFilter, code = ", code, ", msg = ", msg);
                    postFailure(code, msg);
                }

                @Override
                public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                    alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                            LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                }
            }));
    }

    /**
     * 获取告警原因
     *
     * @param alarmDetail 告警数据
     */
    public final void getAlarmCauseInfo(AlarmDetail alarmDetail) {
        // Both callbacks mutate and publish the same detail object. On success the fetched causes
        // are merged in; on error the merge gets null, so the list falls back to one built from
        // reason and suggestion. Either way alarmDetailLiveData receives a value, which
        // getAlarmDetail relies on.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getAlarmCauseInfo(alarmDetail,
                alarmService)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DefaultObserver<List<AlarmCauseInfo>>() {
                    @Override
                    public void onNext(List<AlarmCauseInfo> alarmCauseInfoList) {
                        AppLogger.info(TAG, "getAlarmCauseInfo, size=" + alarmCauseInfoList.size());
                        alarmDetail.setAlarmCauseInfoList(mergeCauseInfoList(alarmCauseInfoList, alarmDetail));
                        alarmDetailLiveData.setValue(alarmDetail);
                    }

                    @Override
                    public void onError(Throwable t) {
                        alarmDetail.setAlarmCauseInfoList(mergeCauseInfoList(null, alarmDetail));
                        alarmDetailLiveData.setValue(alarmDetail);
                        AppLogger.error(TAG, "getAlarmCauseInfo, error: " + t.toString());
                    }
                });
    }

    /**
     * 获取告警详情
     *
     * @param alarmParam 请求参数
     */
    public void getAlarmDetail(AlarmItemBase alarmParam) {
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getAlarmDetail2(alarmParam,
                alarmService)).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverCallBack<AlarmDetail>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getAlarmDetail, code = ", code, ", msg = ", msg);
                        // Failure publishes null, so observers of alarmDetailLiveData must treat
                        // null as a failed load.
                        alarmDetailLiveData.setValue(null);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<AlarmDetail> alarmDetail) {
                        // With data present, nothing is published here. alarmDetailLiveData is set only after the
                        // cause lookup in getAlarmCauseInfo finishes, on both success and error.
                        if (alarmDetail.getData() == null) {
                            // Empty data is routed into the failure path, which publishes null.
                            onFailed(-1, "data empty");
                            return;
                        }
                        // normalizeAlarmDetail requires non-null data, which the check above
                        // guarantees.
                        AlarmDetail data = normalizeAlarmDetail(alarmDetail);
                        // Starts a second request, and that request's result, not this response,
                        // is what reaches the LiveData.
                        getAlarmCauseInfo(data);
                    }
                }, this));
    }

    /**
     * 获取告警源类型
     */
    public void getAlarmSourceTypeList() {
        // The service's getAlarmSourceTypeList takes no argument, so the method reference flatMaps
        // the resolved service directly. Failure publishes null.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(AlarmService::getAlarmSourceTypeList).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverCallBack<List<AlarmSourceType>>() {
            @Override
            public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                AppLogger.error(TAG, "getAlarmSourceTypeList, code = ", code, ", msg = ", msg);
                sourceTypeListLiveData.setValue(null);
            }

            @Override
            public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<List<AlarmSourceType>> result) {
                sourceTypeListLiveData.setValue(result.getData());
            }
        }));
    }

    /**
     * 获取Dmaas活动告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getDmaasActiveAlarmList(AlarmParam alarmParam) {
        // Runs on io and delivers on the main thread. It is registered under the key
        // "getDmaasActiveAlarmList", so disposeObserverByKey can cancel it.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getDmaasActiveAlarmList(alarmParam,
                alarmService)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(
                mLifeComDisposable.createDisposable("getDmaasActiveAlarmList")).subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getDmaasActiveAlarmList, code = ", code, ", msg = ", msg);
                        postFailure(code, msg);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                        alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                    }
                }));
    }

    /**
     * 获取Dmaas告警详情
     *
     * @param alarmParam 请求参数
     */
    public void getDmaasAlarmDetail(AlarmItemBase alarmParam) {
        // Unlike getAlarmDetail, causes are built locally by buildCauseInfoList from the
        // normalized reason and suggestion, with no second service request, so one response
        // produces one LiveData value.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap((AlarmService alarmService) -> getDmaasAlarmDetail(
                alarmParam, alarmService)).observeOn(AndroidSchedulers.mainThread()).compose(
                mLifeComDisposable.createDisposable("getDmaasAlarmDetail")).subscribe(new BaseObserver<>(new IObserverCallBack<AlarmDetail>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getDmaasAlarmDetail, code = ", code, ", msg = ", msg);
                        alarmDetailLiveData.setValue(null);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<AlarmDetail> alarmDetail) {
                        if (alarmDetail.getData() == null) {
                            onFailed(-1, "data empty");
                            return;
                        }
                        AlarmDetail data = normalizeAlarmDetail(alarmDetail);
                        data.setAlarmCauseInfoList(buildCauseInfoList(data));
                        alarmDetailLiveData.setValue(data);
                    }
                }, this));
    }

    /**
     * 获取Dmaas历史告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getDmaasHistoryAlarmList(AlarmParam alarmParam) {
        // Sets the history flag on the caller's param. Observing on an io scheduler keeps the
        // callbacks off the main thread, which is why every publish here uses postValue.
        alarmParam.setHistory(true);
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getDmaasHistoryAlarmList2(alarmParam,
                        alarmService)).subscribeOn(Schedulers.io()).observeOn(RxJavaPlugins.onIoScheduler(Schedulers.io()))
                .compose(mLifeComDisposable.createDisposable("getDmaasHistoryAlarmList")).subscribe(new BaseObserver<>(
                        new IObserverCallBack<Alarm>() {
                            @Override
                            public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                                AppLogger.error(TAG, "getDmaasHistoryAlarmList, code = ", code, ", msg = ", msg);
                                postFailure(code, msg);
                            }

                            @Override
                            public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                                alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                        LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                            }
                        }, this));
    }

    /**
     * 获取历史告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getHistoryAlarmList(AlarmParam alarmParam) {
        alarmParam.setHistory(true);
        // Same threading as getDmaasHistoryAlarmList: both the request and the callbacks stay on
        // io threads.
        ServiceFacade
            .getServiceAsync(AlarmService.class)
            .flatMap(alarmService -> getHistoryAlarmList(alarmParam, alarmService))
            .subscribeOn(Schedulers.io())
            .observeOn(RxJavaPlugins.onIoScheduler(Schedulers.io()))
                .compose(mLifeComDisposable.createDisposable("getHistoryAlarmList"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                        AppLogger.error(TAG, "getHistoryAlarmList, code = ", code, ", msg = ", msg);
                        postFailure(code, msg);
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                        alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                    }
                }, this));
    }

    /**
     * 获取IOT历史告警列表
     *
     * @param alarmParam 请求参数
     */
    public void getIotHistoryAlarmList(AlarmParam alarmParam) {
        alarmParam.setHistory(true);
        // Unlike the other history requests, the callbacks here are delivered on the main thread.
        ServiceFacade.getServiceAsync(AlarmService.class).flatMap(alarmService -> getIotHistoryAlarmList2(alarmParam,
                alarmService)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(
                mLifeComDisposable.createDisposable("getIotHistoryAlarmList"))
            .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                @Override
                public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String msg) {
                    AppLogger.error(TAG, "getIotHistoryAlarmList, code = ", code, ", msg = ", msg);
                    postFailure(code, msg);
                }

                @Override
                public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<Alarm> alarmBaseResponse) {
                    alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                            LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, alarmBaseResponse.getData()));
                }
            }, this));
    }

    /**
     * Precondition: the response data is non-null, which every caller checks first. The detail is
     * changed in place and returned, and a null reason or suggestion becomes empty text. replace()
     * is literal, so CRLF removes the four-character text backslash r backslash n. In the
     * suggestion, LF turns the literal text backslash n into a real newline. Example: "Check fan"
     * followed by the literal backslash-n text and then "Replace" becomes "Check fan", a newline,
     * then "Replace".
     */
    @NonNull
    public final AlarmDetail normalizeAlarmDetail(BaseResponse<AlarmDetail> alarmDetail) {
        AlarmDetail data = alarmDetail.getData();
        data.setReason(Optional.ofNullable(data.getReason()).orElse("").replace(CRLF, ""));
        data.setSuggestion(Optional
            .ofNullable(data.getSuggestion()).orElse("").replace(CRLF, "").replace(LF,
                "\n"));
        return data;
    }

    public ServerInfo getServerInfo() {
        // Null until the constructor's request has succeeded.
        return serverInfo;
    }

    /**
     * Splits on one digit, a dot and an optional whitespace character, then drops empty pieces
     * such as the one before "1.". Example: "1. Fan stopped 2. Power low" gives "", "Fan stopped "
     * and "Power low", which filtering reduces to two entries. Text with no numbering comes back
     * as one entry. raw must be non-null.
     */
    public final List<String> splitReasonLines(String raw) {
        return Arrays
            .stream(raw.split("\\d\\.\\s?"))
            .filter(AlarmListViewModel::isNotEmptyText)
                .collect(Collectors.toList());
    }

    /**
     * Returns true only when both texts are non-empty and each splits into exactly one piece; in
     * that case it stores a single-entry list with the numbering stripped. For example, reason "1.
     * Fan stopped" and suggestion "Replace fan" give one entry with "Fan stopped" and "Replace
     * fan". Null, empty or multi-item input returns false and leaves the detail unchanged, so the
     * caller falls back to buildCauseInfoList.
     */
    public final boolean trySingleCauseInfo(AlarmDetail alarmDetail) {
        if (alarmDetail == null) {
            return false;
        }
        String reason = alarmDetail.getReason();
        String suggestion = alarmDetail.getSuggestion();

        if (Kits.isEmptySting(reason) || Kits.isEmptySting(suggestion)) {
            return false;
        }

        List<String> causes = splitReasonLines(reason);
        List<String> repairActions = splitReasonLines(suggestion);

        if (causes.size() != 1 || repairActions.size() != 1) {
            return false;
        }

        AlarmCauseInfo info = new AlarmCauseInfo();
        info.setCauses(causes.get(0));
        info.setRepairAction(repairActions.get(0));
        alarmDetail.setAlarmCauseInfoList(Collections.singletonList(info));
        return true;
    }

    /**
     * 查询告警详情
     * @param alarm 告警
     * @param isAlarmLegacy isAlarmLegacy
     */
    public void queryAlarmDetail(AlarmItemBase alarm, boolean isAlarmLegacy) {
        // Unlike getAlarmDetail, a failure publishes nothing. After logging it only runs the
        // interface's default onFailed, so alarmDetailLiveData keeps its previous value.
        ServiceFacade.getServiceAsync(AlarmService.class)
                .flatMap(it -> queryAlarmDetail(alarm, isAlarmLegacy, it))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<AlarmDetail>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "Query alarm detail failed. alarmId: ", alarm.getAlarmId(),
                                " code: ", code, " msg: ", msg);
                        IObserverCallBack.super.onFailed(code, msg);
                    }

                    @Override
                    public void onSucceed(BaseResponse<AlarmDetail> result) {
                        AppLogger.info(TAG, "Query alarm detail success. alarmId: ", alarm.getAlarmId());
                        AlarmDetail data = result.getData();
                        if (data == null) {
                            // Empty data goes to the failure path above, so no detail is
                            // published.
                            onFailed(-1, "data empty");
                            return;
                        }
                        // 尝试单个赋值
                        if (trySingleCauseInfo(data)) {
                            // This path publishes the detail without calling normalizeAlarmDetail,
                            // so the reason and suggestion keep any literal escape text.
                            alarmDetailLiveData.postValue(data);
                            return;
                        }
                        // Otherwise the raw reason and suggestion go through buildCauseInfoList;
                        // this path also skips normalizeAlarmDetail.
                        List<AlarmCauseInfo> alarmCauseInfoList = buildCauseInfoList(data);
                        data.setAlarmCauseInfoList(alarmCauseInfoList);
                        alarmDetailLiveData.postValue(data);
                    }
                }));
    }

    /**
     * 查询告警列表
     *
     * @param alarmParam 请求参数
     */
    public void queryAlarmList(AlarmParam alarmParam) {
        // Same flow as the other list requests, registered under "queryAlarmList" so
        // disposeObserverByKey can cancel it.
        ServiceFacade.getServiceAsync(AlarmService.class)
                .flatMap(alarmService -> queryAlarmList(alarmParam, alarmService))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("queryAlarmList"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Alarm>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "queryAlarmList, code = ", code, ", msg = ", msg);
                        postFailure(code, msg);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Alarm> result) {
                        alarmListLiveData.postValue(new LoadMoreAdapter.LoadResult<>(
                                LoadMoreAdapter.LoadResult.ResultStatus.SUCCESS, result.getData()));
                    }
                }));
    }

    /**
     * Ignores keys that StringUtils.isEmptySting reports as empty. Any other key goes to
     * mLifeComDisposable, which cancels the subscription composed under it, for example
     * "getActiveAlarmList30" for a 30-second poller.
     */
    @Override
    public void disposeObserverByKey(String key) {
        if (StringUtils.isEmptySting(key)) {
            return;
        }
        mLifeComDisposable.dispose(key);
    }
}
