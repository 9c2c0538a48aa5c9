/*
 * Tests a BaseResponse by LiveHttpsUserService.isSuccessUnchecked; ResponseCheckPredicate applies
 * isNotSuccessUnchecked to the same type.
 */
package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Predicate;

public final class ResponseValidPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpsUserService.isSuccessUnchecked( (BaseResponse) obj );
    }
}
