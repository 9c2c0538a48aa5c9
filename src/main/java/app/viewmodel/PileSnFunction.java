/*
 * A typed RxJava Function that maps a ChargerControlApi to its getPileSn request.
 * PowerOnCloudViewModel uses it in flatMap for the last step of loadCloudInfo.
 */
package app.viewmodel;

import app.renbedor.api.ChargerControlApi;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.Observable;

public final class PileSnFunction implements Function<ChargerControlApi, Observable<BaseResponse<String>>> {
    public PileSnFunction() {
    }

    @Override
    public final Observable<BaseResponse<String>> apply(ChargerControlApi obj) {
        return obj.getPileSn();
    }
}
