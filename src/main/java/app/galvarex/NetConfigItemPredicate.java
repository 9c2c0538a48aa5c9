/*
 * Stateless java.util.function.Predicate suited to stream filtering: it casts the argument to
 * NetworkConfigItemBean and answers with isIpSignalId; other argument types throw
 * ClassCastException.
 */
package app.galvarex;

import com.velrotia.app.configuration.bean.NetworkConfigItemBean;
import com.velrotia.app.configuration.ui.om.operation.NetCommunicationsActivity;

import java.util.function.Predicate;

/**
 * Keeps only items for which NetCommunicationsActivity.isIpSignalId is true.
 */
public final /* synthetic */ class NetConfigItemPredicate implements Predicate {
    public NetConfigItemPredicate() {}

    public final /* synthetic */ boolean test(Object obj) {
        return NetCommunicationsActivity.isIpSignalId((NetworkConfigItemBean) obj);
    }
}
