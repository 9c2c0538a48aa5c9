/*
 * Predicate adapter that casts each input to PowerTopologyBean.PortDetail and defers to
 * PowerTopologyFragment.isLinkUp; other types throw ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Predicate;

public final class LinkUpPredicate implements Predicate {
    public LinkUpPredicate() {}

    @Override
    public final boolean test(Object obj) {
        return PowerTopologyFragment.isLinkUp((PowerTopologyBean.PortDetail) obj);
    }
}
