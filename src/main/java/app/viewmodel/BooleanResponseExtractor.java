package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Unwraps the BaseResponse data. It throws ClassCastException if the data is not a Boolean and
 * passes null through.
 */
public final class BooleanResponseExtractor implements o_2 {
    public BooleanResponseExtractor() {
    }

    @Override // kj.o_2
    public final Object apply(Object baseResponse) {
        Boolean booleanData;
        booleanData = (Boolean) ((BaseResponse) baseResponse).getData();
        return booleanData;
    }

    public BooleanResponseExtractor(int i) {
    }
}
