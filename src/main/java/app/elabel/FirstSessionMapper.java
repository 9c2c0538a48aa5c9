/*
 * Raw Function delegating to Bin4FaultExport.pickFirstSession, so the argument must be a non-empty
 * List.
 */
package app.elabel;

import java.util.List;
import java.util.function.Function;

public final class FirstSessionMapper implements Function {
    public FirstSessionMapper() {
    }

    @Override
    public final Object apply(Object object) {
        List sessions = (List) object;
        return Bin4FaultExport.pickFirstSession(sessions);
    }
}
