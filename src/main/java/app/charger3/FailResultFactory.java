package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

/**
 * Logs an error and returns an observable emitting a failed response.
 */
public final class FailResultFactory {
    /**
     * The error is logged at call time, not on subscription; Observable.just builds the fail
     * response eagerly.
     */
    public static Observable logAndReturnFail(String tag, Object... args) {
        AppLogger.error(tag, args);
        return Observable.just(BaseResponse.fail());
    }
}
