package app.configuration.opensite;

import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;

import java.util.function.Predicate;

/**
 * Predicate forwarding to PowerTopologyFragment.isLinkUp. Input must be a
 * PowerTopologyBean.PortDetail.
 */
public final class l5_2 implements Predicate {
    public l5_2() {}

    @Override
    public final boolean test(Object obj) {
        return PowerTopologyFragment.isLinkUp((PowerTopologyBean.PortDetail) obj);
    }
}
