/*
 * Pairs a LiveHttpLoginResult (first argument) with a Boolean (second) and returns the result of
 * LiveHttpsUserService.buildLoginResponseUnchecked. Swapping the arguments throws
 * ClassCastException.
 */
package app.converters;

import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpLoginResult;

import io.reactivex.rxjava3.functions.BiFunction;

public final class LoginResultCombiner implements BiFunction {
    public LoginResultCombiner() {}

    @Override
    public final Object apply(Object pageResult, Object supportFe) {
        return LiveHttpsUserService.buildLoginResponseUnchecked((LiveHttpLoginResult) pageResult, (Boolean) supportFe);
    }
}
