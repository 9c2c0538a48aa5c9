/*
 * Function that returns the roles of a RoleBean passed in as a plain Object.
 */
package app.zone;

import com.velrotia.app.platform.sitenodemanager.bean.RoleBean;

import java.util.function.Function;

public final class RolesExtractor implements Function {
    @Override
    public final Object apply(Object roleBean) {
        return ((RoleBean) roleBean).getRoles();
    }
}
