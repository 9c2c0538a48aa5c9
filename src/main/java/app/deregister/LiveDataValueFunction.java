/*
 * Function that reads the current value of a LiveData and casts it to BaseResponse, returning null
 * while no value has been set.
 */
package app.deregister;

import androidx.lifecycle.LiveData;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

/**
 * 统一处理liveData value 处理
 *
 */
public final class LiveDataValueFunction implements Function {
    public LiveDataValueFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return (BaseResponse) ((LiveData) obj).getValue();
    }
}
