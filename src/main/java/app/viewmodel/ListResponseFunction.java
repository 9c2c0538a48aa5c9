/*
 * RxJava Function that wraps each incoming List in a new BaseResponse through its List
 * constructor, so list results continue downstream as responses.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * {@link Function}封装
 */
public final class ListResponseFunction implements Function {
    public ListResponseFunction() {
    }

    @Override
    public final Object apply(Object _data) {
        return new BaseResponse<>((List) _data);
    }
}
