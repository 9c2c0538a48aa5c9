/*
 * Builds an ElvomexSignalParam from an equipment-type string and a raw list as an RxJava
 * BiFunction; wrong argument types throw ClassCastException.
 */
package alarm;

import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalParam;

import io.reactivex.rxjava3.functions.BiFunction;
import java.util.List;

/**
 * Signal param builder
 */
public final class SignalParamBuilder implements BiFunction {
    public SignalParamBuilder() {}

    @Override
    public Object apply(Object equipType, Object longs) {
        return new ElvomexSignalParam((String) equipType, (List) longs);
    }
}
