/*
 * An RxJava BiFunction that casts both arguments to raw BaseResponse before merging them, so an
 * argument of any other type throws ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Combines two responses into one by delegating to MqttParamViewModel.mergeSubmitResults.
 */
public final class MergeResponsesFunction implements BiFunction {
    public MergeResponsesFunction() {
    }

    @Override
    public final Object apply(Object first, Object second) throws Throwable {
        return MqttParamViewModel.mergeSubmitResults((BaseResponse) first, (BaseResponse) second);
    }
}
