package app.mapper;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class ListResponseFactory {
    /**
     * Wraps the given list in a new BaseResponse and hands it to Observable.just.
     */
    public static Observable wrapListAsSingle(List list) {
        return Observable.just(new BaseResponse<>(list));
    }
}
