/*
 * Turns a Throwable into a BaseResponse value, so an error in the stream can continue as an
 * ordinary item instead of ending the stream.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMapper implements Function {
    public ThrowableMapper() {
    }

    @Override // Function
    public final Object apply(Object obj) throws Throwable {
        BaseResponse cardListOnError;
        // Maps a Throwable to a card-list value through ChargerCardServiceV2.emptyCardListResult.
        cardListOnError = ChargerCardServiceV2.emptyCardListResult((Throwable) obj);
        // The Throwable itself is not rethrown, so only the returned BaseResponse reaches the next
        // step.
        return cardListOnError;
    }
}
