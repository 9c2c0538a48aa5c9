package alarm;

import app.elvomex.helper.ElvomexUserServiceUtil;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexRoleInfo;

import java.util.function.Function;

public final class RoleInfoMapper implements Function {
    public RoleInfoMapper() {}

    @Override
    public final Object apply(Object obj) {
        // Converts a ElvomexRoleInfo with ElvomexUserServiceUtil.toRoleInfo; other input types fail
        // the cast.
        return ElvomexUserServiceUtil.toRoleInfo((ElvomexRoleInfo) obj);
    }
}
