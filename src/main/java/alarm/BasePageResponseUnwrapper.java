/*
 * RxJava Function that casts its input to BasePageResponse and returns
 * ElvomexSiteNodeService.fillEmptyPageData of it; any other type throws ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BasePageResponse;

import io.reactivex.rxjava3.functions.Function;

public final class BasePageResponseUnwrapper implements Function {
    public BasePageResponseUnwrapper() {}

    @Override
    public final Object apply(Object response) throws Throwable {
        return ElvomexSiteNodeService.fillEmptyPageData((BasePageResponse) response);
    }
}
