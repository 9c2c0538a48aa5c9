/*
 * An RxJava Function that casts each input to BaseResponse and returns what
 * ChargerCardServiceV2.notifyToAddCardResult gives for it.
 */
package app.charger3;

import com.velrotia.app.platform.common.BaseResponse;
import io.reactivex.rxjava3.functions.Function;

public final class ResponseUnwrapper implements Function {
    public ResponseUnwrapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerCardServiceV2.notifyToAddCardResult((BaseResponse) obj);
    }
}
