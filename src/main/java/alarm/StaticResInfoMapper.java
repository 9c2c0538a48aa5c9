package alarm;

import com.velrotia.app.platimpl.serviceconnector.bean.StaticResInfo;

import java.util.function.Function;

/**
 * Static res info mapper
 */
public final class StaticResInfoMapper implements Function<StaticResInfo, Object> {
    public StaticResInfoMapper() {}

    /**
     * Delegates to ElvomexGeneralService.identityStaticRes; the result is typed Object, so callers must
     * cast.
     */
    @Override
    public Object apply(StaticResInfo staticResInfo) {
        return ElvomexGeneralService.identityStaticRes(staticResInfo);
    }
}
