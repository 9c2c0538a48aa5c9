package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingPredicate;

/**
 * True when isSuccessUnchecked accepts the BaseResponse.
 */
public final class ResponseValidPredicate implements ThrowingPredicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpsUserService.isSuccessUnchecked( (BaseResponse) obj );
    }
}
