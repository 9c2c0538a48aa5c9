/*
 * Function that casts its input to OpenSitePmSignalSet and returns its getSignalList value, typed
 * as Object for generic map steps.
 */
package app.configuration.functions;

import com.velrotia.app.platform.configmanager.bean.OpenSitePmSignalSet;

import java.util.function.Function;

public final class SignalListFunction implements Function<Object, Object> {

    @Override
    public Object apply(Object o) {
        return ((OpenSitePmSignalSet) o).getSignalList();
    }
}
