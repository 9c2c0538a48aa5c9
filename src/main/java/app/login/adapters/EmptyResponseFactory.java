/*
 * Holds no state; every call builds a fresh Observable around a newly constructed BaseResponse, so
 * callers never share one instance.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

public final class EmptyResponseFactory {
    // Emits a single empty response.
    public static Observable emptyResponse() {
        return Observable.just(new BaseResponse<>());
    }
}
