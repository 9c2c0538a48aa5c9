/*
 * An RxJava Function that casts its input to HttpExceptionWrapper and returns
 * UserAuthServiceImpl.parseCodeExpiredError's result; any other input type throws
 * ClassCastException.
 */
package app.login2;

import com.velrotia.app.platform.common.HttpExceptionWrapper;
import io.reactivex.rxjava3.functions.Function;

public final class HttpErrorMapper2 implements Function {
    public HttpErrorMapper2() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return UserAuthServiceImpl.parseCodeExpiredError((HttpExceptionWrapper) obj);
    }
}
