/*
 * Function that casts its input to BaseFragment and returns that fragment's getResult value as an
 * Object.
 */
package app.configuration.functions;

import com.velrotia.app.uikit.base.BaseFragment;

import java.util.function.Function;

public final class ResultFunction implements Function<Object, Object> {

    @Override
    public Object apply(Object o) {
        return ((BaseFragment) o).getResult();
    }
}
