package app.converters;

import com.velrotia.app.platform.common.BaseResponse;

import functions.ThrowingPredicate;

/**
 * The negative counterpart of ResponseValidPredicate; the answer comes from isNotSuccessUnchecked.
 */
public final class ResponseCheckPredicate implements ThrowingPredicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpsUserService.isNotSuccessUnchecked( (BaseResponse) obj );
    }
}
