/*
 * RxJava Function that casts its argument to BaseResponse and returns that response's payload,
 * possibly null.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

// 方法引用
public final class StringDataMapper implements Function {
    @Override
    public final Object apply(Object response) {
        return ((BaseResponse)response).getData();
    }
}
