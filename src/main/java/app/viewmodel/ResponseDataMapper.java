/*
 * java.util.function.Function adapter that casts its input to BaseResponse and returns what a
 * static DeliverSignalObserver method derives from it.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

/**
 * Maps a BaseResponse through DeliverSignalObserver.toBooleanStream.
 */
public final class ResponseDataMapper implements Function {
    public ResponseDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return DeliverSignalObserver.toBooleanStream((BaseResponse) obj);
    }
}
