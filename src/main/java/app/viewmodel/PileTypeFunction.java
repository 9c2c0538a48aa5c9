/*
 * Typed RxJava Function that maps a ChargerControlApi to its getPileType() stream of string
 * responses; because it returns an Observable, it fits a flatMap step after the service is
 * obtained.
 */
package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

/**
 * {@link Function}封装
 */
public final class PileTypeFunction implements Function<ChargerControlApi, Observable<BaseResponse<String>>> {
    public PileTypeFunction() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(ChargerControlApi _data) {
        return _data.getPileType();
    }
}
