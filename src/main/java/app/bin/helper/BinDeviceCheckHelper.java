/*
 * Polls a device self-test result at a fixed interval and passes each reading to a listener until
 * the test finishes, fails or times out. After construction, configure sets the interval, timeout
 * and listener, and startTimer must come after it because it reads those fields when it
 * subscribes. Each tick calls queryCheckResult, which blocks on the service call and rejects a
 * reply whose entries are all 0 as a test that has not started. It passes any other successful
 * reply to onResponse and calls finishCheck once no entry is 0 or 1. Every end path runs release,
 * which clears the parameter, listener and service and cancels both timers.
 */
package app.bin.helper;

import androidx.annotation.NonNull;

import app.live.ServiceConnector;
import app.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import app.startup.OptionalListUtil;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.CheckDeviceResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinChargeServiceApi;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * 用于查询设备自检结果的帮助类
 *
 */
public class BinDeviceCheckHelper {
    public static final String TAG = "LiveBinDeviceCheckHelper";

    /**
     * Created from the connector's service factory in the constructor; release sets it to null, so
     * no request is possible after the check ends.
     */
    public BinChargeServiceApi chargeServiceApi;

    /**
     * Subscription of the polling interval, captured in onSubscribe so that release can cancel it.
     */
    public Disposable timerDisposable;

    /**
     * Subscription of the one-shot timeout, captured in onSubscribe so that release can cancel it
     * once the check ends some other way.
     */
    public Disposable timeoutDisposable;

    /**
     * Request body sent on every poll; release sets it to null, and queryCheckResult treats null
     * as a parameter error.
     */
    public CheckParam checkParam;

    /**
     * Poll period in milliseconds; stays 0 until configure sets it.
     */
    public long intervalMillis;

    /**
     * Time in milliseconds after startTimer at which polling is released; stays 0 until configure
     * sets it.
     */
    public long timeoutMillis;

    /**
     * Target of all callbacks; release clears it, so nothing is delivered after any end path.
     */
    public CheckListener listener;

    /**
     * 构造器
     *
     * @param checkParam 查询设备自检结果参数
     * @param connector  服务层
     */
    public BinDeviceCheckHelper(@NonNull CheckParam checkParam, @NonNull ServiceConnector connector) {
        this.checkParam = checkParam;
        chargeServiceApi = connector.getServiceFactory().create(BinChargeServiceApi.class);
    }

    /**
     * 创建默认查自检结果的参数
     *
     * @return 查询自检结果的参数
     */
    public static CheckParam createDefaultParam() {
        // Only devCodeLength, devCode, checkType and checkSubType are set here; dataLength keeps
        // the int default 0.
        CheckParam checkDeviceResult = new CheckParam();
        checkDeviceResult.setDevCodeLength(0);
        checkDeviceResult.setDevCode("");
        checkDeviceResult.setCheckType(CheckParam.DEFAULT_CHECK_TYPE);
        checkDeviceResult.setCheckSubType(0);
        return checkDeviceResult;
    }

    /**
     * Keeps the entries whose result is 0 or 1 and reports completion when none remain. Results
     * [2, 3] leave an empty list, so the check is complete; [0, 2] keeps one entry, so polling
     * goes on.
     */
    public final boolean isCheckComplete(List<CheckDeviceResultBean.CheckEntryResult> response) {
        List<CheckDeviceResultBean.CheckEntryResult> list = response.stream()
                .filter(BinDeviceCheckHelper::isCheckResultReady)
                .collect(Collectors.toList());
        AppLogger.info(TAG, "checkComplete, list size: " + list.size());
        return Kits.isEmpty(list);
    }

    /**
     * Counts the entries with result 0 and returns false only when that count equals the list
     * size. [0, 2] gives 1 != 2, so true. An empty list gives 0 == 0 and so false, which means a
     * missing device list also counts as not started.
     */
    public final boolean isSelfTestStarted(List<CheckDeviceResultBean.CheckEntryResult> response) {
        AtomicInteger count = new AtomicInteger();
        response.forEach(item -> countSuccess(count, item));
        // 所有条目结果都为0表示自检未开始
        return count.get() != response.size();
    }

    /**
     * Adds one to the shared counter for each entry whose result is 0; an AtomicInteger is used
     * because the lambda in isSelfTestStarted cannot reassign a local int.
     */
    public static void countSuccess(AtomicInteger count, CheckDeviceResultBean.CheckEntryResult item) {
        if (item.getCheckResult() == 0) {
            count.getAndIncrement();
        }
    }

    // 结果为0或1的条目视为自检未完成
    public static boolean isCheckResultReady(CheckDeviceResultBean.CheckEntryResult item) {
        return item.getCheckResult() == 1 || item.getCheckResult() == 0;
    }

    /**
     * Synchronized with release, so a timeout that fires during a poll waits until the poll has
     * finished.
     */
    public final synchronized void queryCheckResult() {
        // Because release nulls checkParam, this also catches a tick that was already under way
        // when the check ended. The listener is then null as well, so only release runs again.
        if (checkParam == null) {
            AppLogger.error(TAG, "queryCheckResult, param error.");
            notifyFailure("queryCheckResult, param error.");
            return;
        }
        // 获取查询自检结果
        BaseResponse<CheckDeviceResultBean> response;
        try {
            // blockingFirst holds the tick's thread until the first response arrives; any
            // RuntimeException it throws ends the check through onFailure.
            response = chargeServiceApi.checkDevice(checkParam).blockingFirst();
        } catch (RuntimeException e) {
            AppLogger.error(TAG, "queryCheckResult, request failed.");
            notifyFailure("queryCheckResult, request failed.");
            return;
        }
        if (response.isSuccess()) {
            CheckDeviceResultBean data = response.getData();
            // A null body or a null device list becomes an empty list, which isSelfTestStarted
            // reports as not started.
            List<CheckDeviceResultBean.CheckEntryResult> checkEntryResultList = OptionalListUtil.orElseEmptyList(
                    Optional.ofNullable(data).map(CheckDeviceResultBean::getListDevice));
            if (!isSelfTestStarted(checkEntryResultList)) {
                AppLogger.error(TAG, "queryCheckResult, The self-test is not started.");
                notifyFailure("queryCheckResult, The self-test is not started.");
                return;
            }
            // 将每次查询的结果回调给调用方，由调用方处理
            notifyResponse(response);
            // 自检是否完成
            if (isCheckComplete(checkEntryResultList)) {
                AppLogger.info(TAG, "queryCheckResult, stop queryCheckResult.");
                // 完成，释放资源，停止定时器
                finishCheck();
            }
        } else {
            // A reply the service marks unsuccessful ends polling in the same way as a thrown
            // error.
            AppLogger.error(TAG, "queryCheckResult, response failed.");
            notifyFailure("queryCheckResult, response failed.");
        }
    }

    /**
     * 释放自检结果查询资源
     * 设置参数为null，取消查询定时器
     */
    public synchronized void release() {
        // queryCheckResult reaches this through notifyFailure or finishCheck while it already
        // holds the lock; the lock is reentrant, so that call does not block.
        AppLogger.info(TAG, "release check params, stop timer.");
        checkParam = null;
        listener = null;
        chargeServiceApi = null;
        // Disposal is skipped for a timer that is already disposed, so a second call to release
        // does not dispose it again.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
            timeoutDisposable = null;
        }
    }

    /**
     * onComplete runs before release because release clears the listener; in the reverse order the
     * callback would be lost.
     */
    public final void finishCheck() {
        // 完成回调
        if (listener != null) {
            listener.onComplete();
        }
        // 释放资源
        release();
    }

    /**
     * Unlike the other two notifications, this one does not release, so polling continues after
     * each reply.
     */
    public final void notifyResponse(BaseResponse<CheckDeviceResultBean> response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    /**
     * onFailure runs first, while the listener is still set, and then release stops polling, so
     * every failure is final.
     */
    public final void notifyFailure(String message) {
        if (listener != null) {
            listener.onFailure(message);
        }
        release();
    }

    /**
     * 设置设备自检结果的监听器，查询成功、失败时将通过该监听器回调
     *
     * @param internal 查询设备自检结果的间隔时间
     * @param timeout  查询结束超时时间
     * @param listener 查询结果的监听器
     */
    public void configure(long internal, long timeout, CheckListener listener) {
        // Must be called before startTimer, because startTimer reads the interval and timeout when
        // it subscribes.
        this.intervalMillis = internal;
        this.timeoutMillis = timeout;
        this.listener = listener;
    }

    /**
     * 自检启动后，轮询查询自检结果
     */
    public void startTimer() {
        // Observable.interval emits the first tick one intervalMillis after start and then one
        // every intervalMillis. It uses RxJava's computation scheduler by default, which is where
        // queryCheckResult blocks.
        Observable.interval(intervalMillis, TimeUnit.MILLISECONDS).subscribe(new DefaultObserver<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable s) {
                AppLogger.info(TAG, "startTimer, mDisposable");
                timerDisposable = s;
            }

            @Override
            public void onNext(Long response) {
                AppLogger.info(TAG, "startTimer, onNext");
                queryCheckResult();
            }
        });
        // After timeoutMillis this calls release, which cancels polling without any listener
        // callback, so the caller hears nothing about a timeout.
        Observable.just(1).delay(timeoutMillis, TimeUnit.MILLISECONDS)
                .subscribe(new DefaultObserver<Integer>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable s) {
                        AppLogger.info(TAG, "startTimer, mDisposableTimeout");
                        timeoutDisposable = s;
                    }

                    @Override
                    public void onNext(Integer response) {
                        AppLogger.info(TAG, "startTimer, onNext timeout.");
                        release();
                    }
                });
    }

    /**
     * Request body passed to checkDevice on each poll; its fields are public as well as reachable
     * through the getters and setters.
     */
    public static class CheckParam {
        /**
         * 默认自检结果查询参数
         */
        public static final int DEFAULT_CHECK_TYPE = 3;

        public int checkType;
        public int dataLength;
        public String devCode;
        public int devCodeLength;
        public int checkSubType;

        public int getCheckSubType() {
            return checkSubType;
        }

        public int getCheckType() {
            return checkType;
        }

        public int getDataLength() {
            return dataLength;
        }

        public String getDevCode() {
            return devCode;
        }

        public int getDevCodeLength() {
            return devCodeLength;
        }

        public void setCheckSubType(int checkSubType) {
            this.checkSubType = checkSubType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public void setDataLength(int dataLength) {
            this.dataLength = dataLength;
        }

        public void setDevCode(String devCode) {
            this.devCode = devCode;
        }

        public void setDevCodeLength(int devCodeLength) {
            this.devCodeLength = devCodeLength;
        }
    }

    /**
     * 查询设备自检结果的监听器，成功和失败时通过该监听器回调给调用者
     *
     */
    public interface CheckListener {
        /**
         * 查询设备自检结果成功的回调
         *
         * @param response 查询设备自检结果接口的响应
         */
        void onResponse(BaseResponse<CheckDeviceResultBean> response);

        /**
         * 查询设备自检结果失败的回调
         *
         * @param error 错误原因
         */
        void onFailure(String error);

        /**
         * 查询设备自检完成的回调
         */
        void onComplete();
    }
}
