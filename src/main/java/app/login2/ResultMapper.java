package app.login2;

import io.reactivex.rxjava3.functions.Function;

/**
 * Turns any value into the result of successFlagResponse, as a Function.
 */
public final class ResultMapper implements Function {
    public ResultMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        // Takes the input as a plain Object, so no cast can fail at this step.
        return UserAuthServiceImpl.successFlagResponse(obj);
    }
}
