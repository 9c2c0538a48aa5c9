package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingFunction;

import io.reactivex.rxjava3.core.Observable;

/**
 * {@link ThrowingFunction}封装
 */
public final class PileTypeFunction implements ThrowingFunction<ChargerControlApi, Observable<BaseResponse<String>>> {
    public PileTypeFunction() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(ChargerControlApi _data) {
        return _data.getPileType();
    }
}
