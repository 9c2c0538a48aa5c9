/*
 * Retry policy for retryWhen: each upstream error becomes either a timer whose emission makes the
 * source resubscribe or, once the limit is passed, the final error sent downstream.
 */
package app.iot.signal;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 接口请求重试处理类。
 */
public class RetryDelayHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    public static final String TAG = "RetryDelayHandler";

    public static final int DEFAULT_RETRY_DELAY_MILL = 500;

    public static final int DEFAULT_MAX_RETRY_TIMES = 3;

    public final int maxRetryTimes;

    public final int retryDelayMill;

    /**
     * Counts errors over the whole life of this instance and is never reset, so one instance
     * allows maxRetryTimes retries in total.
     */
    public int retryCount = 0;

    public RetryDelayHandler() {
        this(DEFAULT_MAX_RETRY_TIMES, DEFAULT_RETRY_DELAY_MILL);
    }

    public RetryDelayHandler(int maxRetryTimes, int retryDelayDurationMill) {
        this.maxRetryTimes = maxRetryTimes;
        this.retryDelayMill = retryDelayDurationMill;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> observable) throws Throwable {
        return observable.flatMap(throwable -> {
            retryCount++;
            // With the defaults, errors one to three each wait 500 ms before resubscribing and the
            // fourth is passed on.
            if (retryCount <= maxRetryTimes) {
                return Observable.timer(retryDelayMill, TimeUnit.MILLISECONDS);
            } else {
                return Observable.error(throwable);
            }
        });
    }
}
