/*
 * Passes a login result string to LiveHttpsUserService.validateLoginResultUnchecked and returns
 * whatever that check yields, unchanged.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringToErrorResultMapper implements Function<String, Object> {

    @Override
    public Object apply(String loginResult) {
        return LiveHttpsUserService.validateLoginResultUnchecked(loginResult);
    }
}
