/*
 * Function that takes a DpResponseBean's data and casts it to RoleBean; a payload of any other
 * type throws ClassCastException.
 */
package app.zone;

import com.velrotia.app.platform.common.DpResponseBean;
import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;

import java.util.function.Function;

public final class RoleBeanDataExtractor implements Function {
    @Override
    public final Object apply(Object response) {
        return (RoleBean) ((DpResponseBean) response).getData();
    }
}
