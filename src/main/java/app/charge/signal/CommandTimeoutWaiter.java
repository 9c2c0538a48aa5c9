/*
 * Waits on a LiveChargingDataHelper for a reply to one command code, or for 20 seconds, whichever
 * comes first, and reports through CommandCallback. start registers onResponse with the helper and
 * arms an RxJava timer that fires on the Android main thread. A reply stores its data in result
 * and calls finish, while the timer calls finish without setting result. finish invokes the
 * callback, detaches the helper from BinClient and removes the command's callback.
 */
package app.charge.signal;

import androidx.annotation.NonNull;

import app.bin.protocol.BinCommandCode;

import com.velrotia.app.base.bean.DefaultObserver;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 命令超时等待器
 *
 */
public class CommandTimeoutWaiter {
    public static final long TIMEOUT_SECONDS = 20L;

    public Disposable disposable;

    public CommandCallback callBack;

    public BinCommandCode cmdType;

    /**
     * Stays null when the timer fires before any reply.
     */
    public Object result;

    public LiveChargingDataHelper helper;

    /**
     * 命令回调
     *
     */
    public interface CommandCallback {
        /**
         * 命令结果回调
         *
         * @param result 结果
         */
        void onCommandResult(Object result);
    }

    public CommandTimeoutWaiter() {}

    /**
     * 启动命令超时
     *
     * @param helper     充电数据
     * @param cmdTypeEnd 命令类型
     * @param callBack   命令回调
     */
    public void start(LiveChargingDataHelper helper, BinCommandCode cmdTypeEnd, CommandCallback callBack) {
        // Without a helper or a callback, nothing is registered and no timer starts.
        if (helper == null || callBack == null) {
            return;
        }
        this.callBack = callBack;
        this.helper = helper;
        this.cmdType = cmdTypeEnd;
        // The helper keys callbacks by command code, so this replaces any callback already
        // registered for cmdTypeEnd.
        helper.registerCallback(this::onResponse, cmdTypeEnd);
        startTimeout();
    }

    /**
     * 命令执行完成回调
     */
    public final void finish() {
        if (this.callBack != null) {
            this.callBack.onCommandResult(result);
        }
        // helper is used without a null check, so finish must only run after start has set it.
        helper.unregister();
        unregisterCommand();
    }

    public final void startTimeout() {
        Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new DefaultObserver<Long>() {
            @Override
            public void onNext(@NonNull Long response) {
                finish();
            }

            @Override
            public void onSubscribe(@NonNull Disposable dps) {
                // Kept so onResponse can cancel the pending timer.
                disposable = dps;
            }
        });
    }

    public final void onResponse(Object data) {
        this.result = data;
        finish();
        // Disposing the timer stops it from calling finish a second time after the reply.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * 取消命令回调注册
     */
    public void unregisterCommand() {
        if (helper != null) {
            removeCommandCallback(cmdType);
        }
    }

    public final void removeCommandCallback(BinCommandCode cmdTypeEnd) {
        helper.removeCallback(cmdTypeEnd);
    }
}
