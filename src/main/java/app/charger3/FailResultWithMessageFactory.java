package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

/**
 * Logs an error and returns an observable emitting a failed response with the given message.
 */
public final class FailResultWithMessageFactory {
    /**
     * Logs at call time, not on subscription; the fail response carrying msg is built eagerly by
     * Observable.just.
     */
    public static Observable logAndReturnFailWithMessage(String tag, Object[] args, String msg) {
        AppLogger.error(tag, args);
        return Observable.just(BaseResponse.fail(msg));
    }
}
