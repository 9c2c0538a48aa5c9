package app.login.adapters;

import com.velrotia.app.platform.common.BaseResponse;

import kj.g_2;

public final class BaseResponseConsumer implements g_2 {
    public BaseResponseConsumer() {}

    @Override
    public final void accept(Object obj) throws Throwable {
        // Side effect only; declared to throw Throwable so showLoginTime errors propagate.
        LoginViewModel.showLatestLoginTime((BaseResponse) obj);
    }

    public BaseResponseConsumer(int i) {}
}
