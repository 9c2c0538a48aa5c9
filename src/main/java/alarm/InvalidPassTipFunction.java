/*
 * Rx function that casts the incoming Throwable and returns ElvomexUserService.getInvalidPassTip
 * for that error.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class InvalidPassTipFunction implements Function {
    public InvalidPassTipFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.getInvalidPassTip((Throwable) obj);
    }
}
