/*
 * Builds RxJava retryWhen handlers. Each upstream error either becomes a timer that resubscribes
 * after a fixed delay in seconds, or, once the error budget is spent, is re-emitted as a terminal
 * error.
 */
package app.iot.signal;

import java.util.concurrent.TimeUnit;

import app.log.AppLogger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public class RetryPolicy {
    public static final int DEFAULT_MAX_RETRY_COUNT = 5;
    public static final int DEFAULT_DELAY_TIME = 1;

    public static class RetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
        public static final String TAG = "RetryFun";
        public final int maxRetryCount;
        public final long delayTime;
        /**
         * Counts errors for this handler instance. Nothing in the class resets it, so the budget
         * is shared by every stream the instance is attached to.
         */
        public int errorCount;

        public RetryHandler(int maxRetryCount, long delayTime) {
            this.maxRetryCount = maxRetryCount;
            this.delayTime = delayTime;
        }

        @Override
        public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Throwable {
            // flatMap turns each error notification into either a delay or a terminal error.
            return throwableObservable.flatMap(this::retryOnError);
        }

        private ObservableSource retryOnError(Throwable throwable) throws Throwable {
            errorCount = errorCount + 1;
            // With the default limit of 5, errors 1 to 5 each wait and retry, and the sixth error
            // is passed downstream unchanged.
            if (errorCount > maxRetryCount) {
                return Observable.error(throwable);
            }
            AppLogger.error(TAG, "mErrorCount : " + errorCount + ",throwable : " + throwable.getMessage());
            // The timer's single emission triggers the resubscription; delayTime is in seconds, so
            // the default 1 means one second.
            return Observable.timer(delayTime, TimeUnit.SECONDS);
        }
    }

    /**
     * 创建默认的重试函数
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> createDefaultRetry() {
        return new RetryHandler(DEFAULT_MAX_RETRY_COUNT, DEFAULT_DELAY_TIME);
    }

    /**
     * 创建重试函数
     *
     * @param retryTimes retryTimes
     * @param delay      delay
     */
    public static Function<Observable<Throwable>, ObservableSource<?>> createRetry(int retryTimes, long delay) {
        return new RetryHandler(retryTimes, delay);
    }
}
