/*
 * Rx function that casts its input to BaseResponse and returns its data as a Boolean; a
 * non-Boolean payload throws ClassCastException, and null data is returned as null.
 */
package app.viewmodel;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BooleanResponseExtractor implements Function {
    public BooleanResponseExtractor() {
    }

    @Override // Function
    public final Object apply(Object baseResponse) {
        Boolean booleanData;
        booleanData = (Boolean) ((BaseResponse) baseResponse).getData();
        return booleanData;
    }
}
