/*
 * Turns a UserParam into an Observable that emits that one value and completes. A null input makes
 * Observable.just throw NullPointerException.
 */
package app.converters;

import com.velrotia.app.platform.usermanager.bean.UserParam;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

public final class UserParamWrapFunction implements Function {
    public UserParamWrapFunction() {}

    @Override
    public final Object apply(Object obj) {
        return Observable.just((UserParam) obj);
    }
}
