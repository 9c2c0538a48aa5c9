/*
 * RxJava Function that casts its input to Throwable and returns
 * ElvomexUserService.getInvalidPassTip for it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class InvalidPassTipMapper implements Function
{
    public InvalidPassTipMapper() {}

    @Override
    public final Object apply(Object err)
    {
        return ElvomexUserService.getInvalidPassTip((Throwable) err);
    }
}
