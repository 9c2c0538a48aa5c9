/*
 * Tests a BaseResponse with LiveHttpsUserService.isNotSuccessUnchecked; ResponseValidPredicate
 * calls isSuccessUnchecked on the same type instead.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Predicate;

public final class ResponseCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpsUserService.isNotSuccessUnchecked( (BaseResponse) obj );
    }
}
