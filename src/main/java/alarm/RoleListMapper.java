/*
 * Rx function that casts its input to BaseResponse and returns
 * ElvomexUserService.toRoleInfoListResponse of it; other input types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

public final class RoleListMapper implements Function {
    public RoleListMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.toRoleInfoListResponse((BaseResponse) obj);
    }
}
