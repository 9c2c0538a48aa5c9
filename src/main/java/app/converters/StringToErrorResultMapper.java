package app.converters;

import functions.ThrowingFunction;

public final class StringToErrorResultMapper implements ThrowingFunction<String, Object> {

    @Override
    public Object apply(String loginResult) {
        // The login result string is handled by validateLoginResultUnchecked, and apply declares
        // no throws.
        return LiveHttpsUserService.validateLoginResultUnchecked(loginResult);
    }
}
