/*
 * Adapts an RxJava Consumer to LoginViewModel.showLatestLoginTime, casting each received item to
 * BaseResponse; any other type throws ClassCastException.
 */
package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class BaseResponseConsumer implements Consumer {
    public BaseResponseConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        LoginViewModel.showLatestLoginTime((BaseResponse) obj);
    }
}
