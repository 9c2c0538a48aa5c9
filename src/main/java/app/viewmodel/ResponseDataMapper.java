package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import java.util.function.Function;

/**
 * Maps a BaseResponse through DeliverSignalObserver.toBooleanStream. The int constructor argument
 * is ignored.
 */
public final class ResponseDataMapper implements Function {
    public ResponseDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return DeliverSignalObserver.toBooleanStream((BaseResponse) obj);
    }

    public ResponseDataMapper(int i) {
    }
}
