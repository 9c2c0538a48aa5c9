/*
 * Function that reads the roarand value from a session bean; getHeaders uses it to fill the
 * roarand header.
 */
package app.zone;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvoMexDpUserBean;

import java.util.function.Function;

public final class RoaRandExtractor implements Function {
    @Override
    public final Object apply(Object userBean) {
        return ((ElvoMexDpUserBean) userBean).getRoaRand();
    }
}
