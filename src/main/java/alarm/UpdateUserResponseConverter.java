/*
 * An RxJava function that casts each item to ElvomexBaseResponse and returns
 * ElvomexUserService.toUpdateUserResult of it; an item of any other type throws ClassCastException
 * before the converter runs.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexBaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class UpdateUserResponseConverter implements Function {
    public UpdateUserResponseConverter() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toUpdateUserResult((ElvomexBaseResponse) obj);
    }
}
