/*
 * Extracts getPermission from a RoleInfo input; a null input throws NullPointerException on the
 * call.
 */
package app.converters;

import com.velrotia.app.platform.usermanager.bean.RoleInfo;

import java.util.function.Function;

public final class RolePermissionFunction implements Function {
    @Override
    public final Object apply( Object obj ) {
        return ( (RoleInfo) obj ).getPermission();
    }
}
