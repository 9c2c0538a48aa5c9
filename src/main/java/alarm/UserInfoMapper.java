package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexUserInfo;

import app.elvomex.helper.ElvomexUserServiceUtil;

import java.util.function.Function;

/**
 * User info mapper
 */
public final class UserInfoMapper implements Function<ElvomexUserInfo, Object> {
    public UserInfoMapper() {}

    /**
     * Delegates the conversion to ElvomexUserServiceUtil.toUserInfo; the result is typed Object, so
     * callers must cast.
     */
    @Override
    public Object apply(ElvomexUserInfo elvomexUserInfo) {
        return ElvomexUserServiceUtil.toUserInfo(elvomexUserInfo);
    }
}
