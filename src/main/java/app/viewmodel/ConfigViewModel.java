/*
 * Backs configuration screens: it queries, writes and polls device signals through SignalService
 * and publishes results to LiveData fields that views observe. loadSignalChain runs three
 * dependent queries (menu items, then their definitions, then their values), carrying earlier
 * results in a SignalBundle so buildConfigSignals can merge all three into ConfigSignalInfo rows.
 * fillSignalValues and applyConfigSignalsFromList look up each signal's current value
 * synchronously, overwrite it with the user's input and write the batch back; the second then
 * starts startSignalPolling to watch a result signal until it succeeds, returns no data or runs
 * out of ticks. Two timers are shared as fields, timerDisposable for the five-second refresh and
 * signalDisposable for result polling, each released by its own dispose method. A WiFi list is
 * fetched as a downloaded file, and logout is sent through UserApi.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.export.config.FileDownloadConfig;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.DefaultObserverSubscriber;
import app.startup.OptionalListUtil;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.configuration.bean.BaseSignalResultBean;
import com.velrotia.app.configuration.bean.UpsWifiBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * ConfigViewModel.
 */
public class ConfigViewModel extends LoadingViewModel {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "ConfigViewModel";

    public static final int MAX_RETRY = 3;

    /**
     * File type set on the FileDownloadConfig in downloadWifiList to request the WiFi list file.
     */
    public static final int WIFI_LIST_TYPE = 98;

    /**
     * Receives the merged rows built at the end of loadSignalChain, through postValue, so it can
     * be fed from a background thread.
     */
    public MutableLiveData<BaseResponse<List<ConfigSignalInfo>>> configSignalsLiveData = new MutableLiveData<>();

    /**
     * Receives the response of the batch write that fillSignalValues passes to
     * observeSignalValues.
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> signalValuesLiveData = new MutableLiveData<>();

    /**
     * Receives a pass or fail BaseSignalResultBean from a startSignalPolling run: on success,
     * empty data, the last tick or an error.
     */
    public MutableLiveData<BaseResponse<BaseSignalResultBean>> signalResultLiveData = new MutableLiveData<>();

    /**
     * Shared target of loadSignals, loadSignalsSecond, loadSignalsThird and loadSignalsWithFlag,
     * so an observer cannot tell from the field alone which query produced a response.
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> loadStateLiveData = new MutableLiveData<>();

    /**
     * Only updated with non-empty lists; an empty or null download result leaves the previous
     * value in place.
     */
    public MutableLiveData<List<UpsWifiBean>> wifiListLiveData = new MutableLiveData<>();
    /**
     * 信号结果轮询的订阅.
     */
    public Disposable signalDisposable;

    /**
     * Holds the subscription from startPolling so disposeTimer can cancel it; it keeps only the
     * latest one, so a second startPolling call replaces the reference to the first timer.
     */
    public Disposable timerDisposable;

    /**
     * 登出.
     */
    public void requestLogout() {
        // The client ID from DeviceUtils identifies this device in the logout request.
        UserParam userParam = new UserParam();
        userParam.setAppClientId(DeviceUtils.getClientId());
        // Logout runs on the io scheduler and is observed on the main thread; nothing in this
        // class reads its response.
        DefaultObserverSubscriber.subscribeDefaultObserver(
                ServiceFacade.getServiceAsync(UserApi.class)
                        .flatMap(service -> service.logout(userParam))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 根据信号集合的ID获取信号
     *
     * @param signalIds 信号ID集合.
     */
    public void loadSignals(List<Integer> signalIds) {
        // Same shape as the other load methods: resolve SignalService, run the query, then hand
        // the response to a BaseObserver that posts it and returns LoadState.SUCCEED, with this
        // view model as the second argument.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.querySignals(0, "0", signalIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(response -> {
                    loadStateLiveData.postValue(response);
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * 每5秒轮询一组固定信号.
     */
    public void startPolling() {
        // An initial delay of 0 fires the first refresh immediately, then every 5000 ms; with no
        // scheduler given, interval emits on RxJava's computation scheduler, and each tick starts
        // a new query without waiting for the previous one.
        Observable.interval(0L, 5000L, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        AppLogger.error(TAG, "onSubscribe()");
                        // Kept so disposeTimer can stop the ticks; the interval never completes by
                        // itself.
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long proxy) {
                        // A new ID list is built on every tick, so no list is shared between
                        // concurrent queries.
                        ArrayList<Integer> signalListIds = new ArrayList<>();
                        signalListIds.add(12019);
                        signalListIds.add(12107);
                        signalListIds.add(12022);
                        signalListIds.add(12011);
                        signalListIds.add(12015);
                        signalListIds.add(12002);
                        // Passes false as showProgress to BaseObserver on every tick, unlike the
                        // plain load methods.
                        loadSignalsWithFlag(signalListIds, false);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, "onError ");
                        disposeSignalDisposable();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.error(TAG, "onComplete ");
                    }
                });
    }

    /**
     * 根据信号集合的ID获取信号
     *
     * @param signalIds 信号ID集合.
     */
    public void loadSignalsSecond(List<Integer> signalIds) {
        // Same flow as loadSignals but through queryMoSignals; the result lands in the shared
        // loadStateLiveData.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.queryMoSignals(0, "0", signalIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(response -> {
                    loadStateLiveData.postValue(response);
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * 根据信号集合的ID获取信号
     *
     * @param signalIds 信号ID集合.
     */
    public void loadSignalsThird(List<Integer> signalIds) {
        // Same flow through querySignalsByIds, the query the polling methods also use.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.querySignalsByIds(0, "0", signalIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(response -> {
                    loadStateLiveData.postValue(response);
                    return LoadState.SUCCEED;
                }, this));
    }

    /**
     * 根据信号集合的ID获取信号
     *
     * @param signalIds 信号ID集合.
     */
    public void loadSignalsWithFlag(List<Integer> signalIds, boolean showProgress) {
        // Identical to loadSignalsThird except that showProgress is forwarded to BaseObserver as
        // its third argument.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.querySignalsByIds(0, "0", signalIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(response -> {
                    loadStateLiveData.postValue(response);
                    return LoadState.SUCCEED;
                }, this, showProgress));
    }

    // 释放计时
    public void disposeTimer() {
        // Null until startPolling has subscribed; the field is not cleared afterwards, and a
        // repeated call is harmless because Disposable.dispose is idempotent.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * 释放信号轮询请求.
     */
    private void disposeSignalDisposable() {
        // Set in startSignalPolling's onSubscribe and not cleared here, so handleSignalResponse's
        // null check only covers the time before the first subscription.
        if (signalDisposable != null) {
            signalDisposable.dispose();
        }
    }

    /**
     * Polls one signal up to maxCount times, three seconds apart, and routes each reading to
     * handleSignalResponse when signalId is 32051 and to handleSignalResponseAlt otherwise; those
     * handlers post the single pass or fail result and stop the timer.
     */
    public void startSignalPolling(ConfigSignalInfo configSignalInfo, int maxCount, int signalId) {
        // take(maxCount) limits ticks to 0..maxCount-1, which is why the handlers treat count ==
        // maxCount - 1 as the last chance; with maxCount 0 no tick is emitted and no result is
        // posted.
        Observable.interval(0L, 3L, TimeUnit.SECONDS)
                .take(maxCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        AppLogger.error(TAG, "onSubscribe()");
                        // onSubscribe runs before any tick, so this field is set before
                        // handleSignalResponse checks it.
                        signalDisposable = disposable;
                    }

                    @Override
                    public void onNext(@NonNull Long count) {
                        // The list returned by the logging helper is extended with the one signal
                        // to read on this tick.
                        List<Integer> signalIds = LogFormatUtils.logAndCreateList(TAG, "onNext  count = " + count);
                        signalIds.add(signalId);
                        // Each query is a separate subscription not covered by signalDisposable,
                        // so disposing stops further ticks but not a request already sent;
                        // doOnNext runs on whatever thread SignalService emits on, hence postValue
                        // in the handlers, and query errors are routed to this observer's onError.
                        ServiceFacade.getServiceAsync(SignalService.class)
                                .flatMap(x -> x.querySignalsByIds(0, "0", signalIds))
                                .doOnNext(x -> {
                                    // 32051 selects the numeric success rule; any other ID uses
                                    // the string rule that also depends on maxCount.
                                    if (signalId == 32051) {
                                        handleSignalResponse(configSignalInfo, x, count, maxCount);
                                    } else {
                                        handleSignalResponseAlt(configSignalInfo, x, count, maxCount);
                                    }
                                })
                                .subscribe(ignored -> { }, this::onError);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, "onError ");
                        // A timer failure or a failed query posts a failed result with no signal
                        // value and stops polling.
                        signalResultLiveData.postValue(
                                new BaseResponse<BaseSignalResultBean>(
                                        new BaseSignalResultBean(configSignalInfo, null, false)));
                        disposeSignalDisposable();
                    }

                    @Override
                    public void onComplete() {
                        AppLogger.error(TAG, "onComplete ");
                    }
                });
    }

    /**
     * 处理信号32051的轮询结果.
     */
    public final void handleSignalResponse(ConfigSignalInfo configSignalInfo, BaseResponse<List<SignalValue>> response,
                                      long count, int maxCount) {
        // Ignores readings that arrive before the subscription has been recorded.
        if (signalDisposable == null) {
            return;
        }
        List<SignalValue> data = response.getData();
        // Missing or empty data ends polling at once with a failed result rather than waiting for
        // further ticks.
        if (data == null || data.size() == 0) {
            AppLogger.error(TAG, "data is null ");
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, null, false)));
            disposeSignalDisposable();
            return;
        }
        // Only the first entry is checked because the query asks for a single ID.
        SignalValue signalValue = data.get(0);
        // 信号值为0，或大于1且小于6时视为成功
        if (signalValue.intValue() == 0 || (signalValue.intValue() > 1 && signalValue.intValue() < 6)) {
            // Example: intValue 0, 2, 3, 4 or 5 succeeds, while 1, 6 or a negative value does not;
            // with maxCount 2, a value of 1 at tick 0 posts nothing and keeps polling, and a value
            // of 1 at tick 1 posts failure.
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, signalValue, true)));
            disposeSignalDisposable();
        } else if (count == maxCount - 1) {
            // 请求次数到达上限,返回失败结果
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, signalValue, false)));
            // Readings that neither match nor fall on the last tick post nothing and leave the
            // timer running.
            disposeSignalDisposable();
        }
    }

    /**
     * 处理其他信号的轮询结果.
     */
    public final void handleSignalResponseAlt(ConfigSignalInfo configSignalInfo, BaseResponse<List<SignalValue>> response,
                                         long count, int maxCount) {
        List<SignalValue> data = response.getData();
        if (data == null || data.size() == 0) {
            // As in handleSignalResponse, empty data fails immediately instead of waiting for more
            // ticks.
            AppLogger.error(TAG, "data is null ");
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, null, false)));
            disposeSignalDisposable();
            return;
        }
        // The value is compared as a string here, not as an int.
        SignalValue signalValue = data.get(0);
        // 最大次数为8且信号值为0，或最大次数为30且信号值为3时视为成功
        if ((maxCount == 8 && "0".equals(signalValue.stringValue()))
            || (maxCount == 30 && "3".equals(signalValue.stringValue()))) {
            // Success depends on maxCount as well as the value: with 8 the string "0" passes, with
            // 30 the string "3" passes, and any other maxCount can only end in failure on its last
            // tick; for example, maxCount 30 gives ticks 0..29 over about 87 seconds, failing at
            // tick 29 unless "3" appears first.
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, signalValue, true)));
            disposeSignalDisposable();
        } else if (count == maxCount - 1) {
            // 请求次数到达上限,返回失败结果
            signalResultLiveData.postValue(new BaseResponse<BaseSignalResultBean>(
                    new BaseSignalResultBean(configSignalInfo, signalValue, false)));
            disposeSignalDisposable();
        }
    }

    /**
     * 填充信号值.
     * @param configSignalList 最新的界面信号原始数据.
     */
    public void fillSignalValues(List<ConfigSignalInfo> configSignalList) {
        // 获取数据，设置信号值列表
        List<SignalValue> signalValueList = new ArrayList<>();
        // Each lookup blocks the calling thread with blockingFirst until SignalService resolves
        // and findSignal returns, so the loop takes as long as all lookups together.
        for (ConfigSignalInfo configSignalInfo : configSignalList) {
            SignalValue signalValue = ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(x -> Observable.just(BaseResponse.succeed(x.findSignal(configSignalInfo.getId()))))
                    .blockingFirst()
                    .getData();
            // Signals with no known value are skipped rather than failing the batch; fromString
            // overwrites the object returned by findSignal with the user's input. The collected
            // list is written even when empty, and the write only starts once observeSignalValues
            // subscribes.
            if (signalValue != null) {
                signalValue.fromString(configSignalInfo.getInputValue());
                signalValueList.add(signalValue);
            }
        }
        // 设置信号值
        Observable<BaseResponse<List<SignalValue>>> setSignalObservable = ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.setSignals(0, "0", signalValueList));
        // 观察者
        observeSignalValues(setSignalObservable);
    }

    /**
     * 下载wifi列表.
     */
    public void downloadWifiList() {
        // Requests the WiFi list file uncompressed and without progress display.
        FileDownloadConfig config = new FileDownloadConfig();
        config.fileType = WIFI_LIST_TYPE;
        config.compressed = false;
        config.showProgress = false;
        AppLogger.info(TAG, "start donwlaod wifi list");
        // FileDownloadMapper turns the download result into a response carrying a list of
        // UpsWifiBean; with no observeOn, onSucceed runs off the main thread, which is why
        // postValue is used.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManager -> fileManager.downloadFileByConfig(config))
                .map(new FileDownloadMapper())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<UpsWifiBean>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<UpsWifiBean>> response) {
                        // A null response, null data or an empty list is ignored.
                        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
                            wifiListLiveData.postValue(response.getData());
                        }
                    }
                }, this));
    }

    /**
     * 将下载的文件内容解析为wifi列表，无内容时返回空列表.
     */
    static BaseResponse<List<UpsWifiBean>> parseWifiList(FileDownloadItem item) {
        // The download status becomes the response code in both branches, so callers can read it
        // even when there is no content.
        int status = item.getStatus();
        byte[] fileContent = item.getFileContent();
        AppLogger.info(TAG, "donwlaod succeed:" + Arrays.toString(fileContent));
        BaseResponse<List<UpsWifiBean>> response = null;
        // With content, the list comes from UpsWifiBean.getWifiList; without it, a response with
        // code status, an empty message and an empty list is returned, so the result is never
        // null.
        if (Objects.nonNull(fileContent)) {
            response = new BaseResponse<>(UpsWifiBean.getWifiList(fileContent));
            response.setCode(status);
        }
        // orElse evaluates its argument first, so the fallback response is built even when content
        // exists.
        return Optional.ofNullable(response).orElse(new BaseResponse<>(status, "", new ArrayList<>()));
    }

    /**
     * 获取信号value值的观察者.
     */
    public final void observeSignalValues(Observable<BaseResponse<List<SignalValue>>> setSignalObservable) {
        // The write runs on the io scheduler and is delivered on the main thread, which is what
        // allows setValue below instead of postValue.
        setSignalObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<SignalValue>>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<List<SignalValue>> response) {
                        signalValuesLiveData.setValue(response);
                    }
                }));
    }

    /**
     * 根据给定的菜单项列表（{@code List<MenuItem2>}）、信号定义列表（{@code List<SignalDefinition>}）和信号值列表（{@code List<SignalValue>}）
     * 构建配置信号信息对象列表（{@code List<ConfigSignalInfo>}）
     * 此方法根据菜单项列表中的信号ID，将对应的信号定义和值填充到配置信号信息对象中，并返回构建好的配置信号信息对象列表
     *
     * @param signals 菜单项列表.
     * @param definitions 信号定义列表.
     * @param values 信号值列表.
     */
    public final List<ConfigSignalInfo> buildConfigSignals(List<MenuItem2> signals, List<SignalDefinition> definitions,
            List<SignalValue> values) {
        // Either map is null when its list is null; applyDeviceInfo and applySignalValues treat a
        // null map as having no entries.
        Map<Integer, SignalDefinition> definitionMap = mapDevicesById(definitions);
        Map<Integer, SignalValue> valueMap = mapValuesById(values);
        List<ConfigSignalInfo> configSignals = new ArrayList<>();
        if (signals != null) {
            // Rows follow menu item order; an item with no matching definition or value keeps only
            // the base fields.
            for (MenuItem2 menuItem2 : signals) {
                ConfigSignalInfo config = new ConfigSignalInfo();
                // copySignalBase must run first because both apply steps look entries up by
                // config.getId(), which is only set here.
                copySignalBase(menuItem2, config);
                applyDeviceInfo(definitionMap, config);
                applySignalValues(valueMap, config);
                configSignals.add(config);
            }
        }
        // 信号加载结束，更新状态
        onStateChanged(LoadState.SUCCEED);
        return configSignals;
    }


    /**
     * 根据信号ID加载对应的信号链.
     *
     * @param signalId 信号ID.
     */
    public void loadSignalChain(int signalId) {
        // 依次调用三个方法处理信号
        SignalBundle signalBundle = new SignalBundle();
        // Each flatMap waits for the previous response, so the bundle fills in order (menu items,
        // then definitions) before publishResults reads both; no scheduler is set, so stages run
        // on whatever threads SignalService emits on, and a new bundle per call keeps concurrent
        // chains from sharing state.
        DefaultObserverSubscriber.subscribeDefaultObserver(
                ServiceFacade.getServiceAsync(SignalService.class)
                        .flatMap(x -> x.querySignalBatch(0, "0", signalId))
                        .flatMap(x -> collectDevices(signalBundle, x))
                        .flatMap(x -> collectValues(signalBundle, x))
                        .doOnNext(x -> publishResults(signalBundle, x)));
    }

    /**
     * 根据信号定义列表（{@code List<SignalDefinition>}）创建一个信号ID到信号定义的映射（{@code Map<Integer, SignalDefinition>}）
     * 此方法使用流式编程技术，遍历信号定义列表，并将每个信号定义与其ID关联起来，最终生成一个映射
     *
     * @param definitions 信号定义列表.
     */
    public final Map<Integer, SignalDefinition> mapDevicesById(List<SignalDefinition> definitions) {
        if (definitions == null) {
            return null;
        }
        // The merge function keeps the first definition when two share an ID, so duplicates do not
        // throw; for example, IDs 5, 5 and 7 yield two entries, with the first 5 kept.
        return definitions.stream()
                .collect(Collectors.toMap(SignalDefinition::id, dev -> dev, (first, ignored) -> first));
    }

    /**
     * 根据给定的信号值列表（{@code List<SignalValue>}）创建一个信号ID到信号值的映射（{@code Map<Integer, SignalValue>}）.
     *
     * @param values 信号值列表.
     */
    public final Map<Integer, SignalValue> mapValuesById(List<SignalValue> values) {
        if (values == null) {
            return null;
        }
        // Same first-wins rule as mapDevicesById, applied to values.
        return values.stream()
                .collect(Collectors.toMap(SignalValue::id, value -> value, (first, ignored) -> first));
    }

    /**
     * 查询设备信号.
     *
     * @param menuResponse 菜单响应数据.
     */
    public static boolean isSignalItemType(MenuItem2 item) {
        // True only when the item type equals MenuItem2.ItemType.SIGNAL_ITEM.
        return item.getItemType() == MenuItem2.ItemType.SIGNAL_ITEM;
    }

    public static String getSignalIdValue(MenuItem2 item) {
        // Example: an item with ID 12019 gives the string "12019".
        return String.valueOf(item.getId());
    }

    public static Integer getDeviceIdValue(SignalDefinition definition) {
        // Used as a method reference in querySignalValues to pull the IDs out of the returned
        // definitions.
        return definition.id();
    }

    public final ObservableSource<BaseResponse<List<SignalDefinition>>> querySignalsForDevices(
            BaseResponse<List<MenuItem2>> menuResponse) {
        // Null menu data becomes an empty list; SignalPredicate decides which items are kept, and
        // their IDs are sent to queryDefinitions with false as the last argument.
        List<Integer> signalIds = OptionalListUtil.orElseEmptyList(Optional.ofNullable(menuResponse.getData()))
                .stream()
                .filter(new SignalPredicate()::test)
                .map(MenuItem2::getId)
                .collect(Collectors.toList());

        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.queryDefinitions(0, "0", signalIds, false));
    }

    public final ObservableSource<BaseResponse<List<SignalValue>>> querySignalValues(
            BaseResponse<List<SignalDefinition>> deviceResponse) {
        // IDs come from the returned definitions, so values are requested only for signals that
        // have a definition.
        List<Integer> eventIds = OptionalListUtil.orElseEmptyList(Optional.ofNullable(deviceResponse.getData()))
                .stream()
                .map(ConfigViewModel::getDeviceIdValue)
                .collect(Collectors.toList());

        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.querySignalsByIds(0, "0", eventIds));
    }

    /**
     * 收集第一阶段的数据.
     *
     * @param bundle 包含菜单项和设备定义的内部类实例.
     * @param menuResponse 第一阶段的响应结果.
     */
    private ObservableSource<BaseResponse<List<SignalDefinition>>> collectDevices(SignalBundle bundle,
            BaseResponse<List<MenuItem2>> menuResponse) {
        // 第一阶段: 获取信号
        bundle.signals = menuResponse.getData();
        // Stores the menu items before the next query replaces the response, so publishResults can
        // still reach them.
        return querySignalsForDevices(menuResponse);
    }

    /**
     * 收集第二阶段的数据.
     *
     * @param bundle 包含菜单项和设备定义的内部类实例.
     * @param deviceResponse 第二阶段的响应结果.
     */
    private ObservableSource<BaseResponse<List<SignalValue>>> collectValues(SignalBundle bundle,
            BaseResponse<List<SignalDefinition>> deviceResponse) {
        // 第二阶段: 获取设备信号
        bundle.devices = deviceResponse.getData();
        // Stores the definitions for the same reason before values are queried.
        return querySignalValues(deviceResponse);
    }

    /**
     * 发布数据.
     * 构建一个配置信号列表 {@code List<ConfigSignalInfo>} ，并将其封装在 {@code BaseResponse<List<ConfigSignalInfo>>}
     * 对象中，然后发布到 {@code LiveData} 对象中
     *
     * @param bundle 包含菜单项和设备定义的内部类实例
     * @param eventResponse 信号值的响应结果
     */
    private void publishResults(SignalBundle bundle, BaseResponse<List<SignalValue>> eventResponse) {
        // buildConfigSignals also reports SUCCEED to the load state before the rows are posted.
        configSignalsLiveData.postValue(new BaseResponse(
                buildConfigSignals(bundle.signals, bundle.devices, eventResponse.getData())));
    }

    public LiveData<BaseResponse<List<SignalValue>>> getLoadStateLiveData2() {
        // Exposes the load-state field typed as read-only LiveData.
        return loadStateLiveData;
    }

    public MutableLiveData<BaseResponse<List<SignalValue>>> getSignalValuesLiveData() {
        return signalValuesLiveData;
    }

    public MutableLiveData<List<UpsWifiBean>> getWifiListLiveData() {
        return wifiListLiveData;
    }

    public MutableLiveData<BaseResponse<List<ConfigSignalInfo>>> getConfigSignalsLiveData() {
        return configSignalsLiveData;
    }

    public MutableLiveData<BaseResponse<BaseSignalResultBean>> getSignalResultLiveData() {
        return signalResultLiveData;
    }

    /**
     * 在信号链各阶段之间暂存菜单项和信号定义.
     */
    public static class SignalBundle {
        // 菜单项列表
        public List<MenuItem2> signals;

        // 设备定义列表
        public List<SignalDefinition> devices;
    }

    public final void applyDeviceInfo(Map<Integer, SignalDefinition> definitionMap, ConfigSignalInfo config) {
        // Leaves the row unchanged when there is no map or no definition for its ID.
        if (definitionMap == null || definitionMap.get(config.getId()) == null) {
            return;
        }
        SignalDefinition definitionValue = definitionMap.get(config.getId());
        config.setSignalName(definitionValue.name());
        config.setUnit(definitionValue.unit());
        // The definition's value type becomes the row's data type.
        config.setDataType(definitionValue.getValueType());
        config.setLength(definitionValue.length());
        config.setScale(definitionValue.scale());
        config.setValueRange(definitionValue.valueRange());
    }

    //填写信号值的具体信息
    public final void applySignalValues(Map<Integer, SignalValue> valueMap, ConfigSignalInfo config) {
        // Same guard as applyDeviceInfo, using the value map.
        if (valueMap == null || valueMap.get(config.getId()) == null) {
            return;
        }
        SignalValue valueInfo = valueMap.get(config.getId());
        config.setStringValue(valueInfo.stringValue());
        config.setFloatValue(valueInfo.floatValue());
        config.setIntValue(valueInfo.intValue());
        // The string value is also used as the initial display value.
        config.setDisplayValue(valueInfo.stringValue());
    }

    /**
     * Accepts any ConfigInfo, which buildConfigSignals satisfies by passing a ConfigSignalInfo;
     * only ID, name, item type and image are copied from the menu item.
     */
    public final void  copySignalBase(MenuItem2 menuItem2, ConfigInfo config) {
        config.setId(menuItem2.getId());
        config.setName(menuItem2.getName());
        config.setItemType(menuItem2.getItemType());
        config.setImageId(menuItem2.getImageId());
    }

    /**
     * Writes the input values of targetSignals as fillSignalValues does, then, once the write
     * succeeds, polls the result for currentSignal only; the write runs on the io scheduler and
     * the callback runs on the main thread.
     */
    public void applyConfigSignalsFromList(ConfigSignalInfo currentSignal, List<ConfigSignalInfo> targetSignals) {
        // 获取数据，设置信号值列表
        List<SignalValue> signalValueList = new ArrayList<>();
        for (ConfigSignalInfo configSignalInfo : targetSignals) {
            // 获取信号值
            SignalValue signalValue = ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(x -> Observable.just(BaseResponse.succeed(x.findSignal(configSignalInfo.getId()))))
                    .blockingFirst()
                    .getData();
            // Signals without a current value are dropped, and fromString replaces each found
            // value with the user's input.
            if (signalValue != null) {
                signalValue.fromString(configSignalInfo.getInputValue());
                signalValueList.add(signalValue);
            }
        }
        // 设置信号值
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(x -> x.setSignals(0, "0", signalValueList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>((IObserverCallBack<List<SignalValue>>) x -> pollSignalResult(currentSignal, x)));
    }

    /**
     * The write response is not inspected; reaching this method only requires BaseObserver to
     * report success.
     */
    private void pollSignalResult(ConfigSignalInfo configSignalInfo, BaseResponse x) {
        // 设置完成后，轮询单个信号的结果
        int maxCount = 2;
        // Signal 32051 routes each reading to handleSignalResponse.
        int signalId = 32051;
        // With maxCount 2 there are two readings, one at once and one after 3 seconds; if neither
        // reads 0 or 2..5, failure is posted at tick 1.
        startSignalPolling(configSignalInfo, maxCount, signalId);
    }

}
