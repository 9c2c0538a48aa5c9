package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalParam;

import java.util.List;

/**
 * Signal param builder
 */
public final class SignalParamBuilder implements kj.c {
    public SignalParamBuilder() {}

    public SignalParamBuilder(int i) {}

    /**
     * The first argument is the equip type string, the second the list; swapping them fails the
     * cast.
     */
    @Override
    public Object apply(Object equipType, Object longs) {
        return new ElvomexSignalParam((String) equipType, (List) longs);
    }
}
