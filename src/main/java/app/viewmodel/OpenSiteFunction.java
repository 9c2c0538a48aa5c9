package app.viewmodel;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.usermanager.bean.OperationType;
import io.reactivex.rxjava3.functions.Function;

/**
 * Asks the UserApi whether the OPEN_SITE operation is permitted.
 */
public final class OpenSiteFunction implements Function {
    public OpenSiteFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).checkOperationPermission(OperationType.OPEN_SITE);
    }
}
