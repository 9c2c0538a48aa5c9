package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexDeployLocation;

import java.util.function.Function;

/**
 * 判断是否中国部署
 *
 */
public final class DeployInChinaGetter implements Function {
    public DeployInChinaGetter() {}

    @Override
    public final Object apply(Object location) {
        // Input must be a ElvomexDeployLocation. Null throws NullPointerException before
        // isDeployInChina runs.
        return ((ElvomexDeployLocation) location).isDeployInChina();
    }
}
