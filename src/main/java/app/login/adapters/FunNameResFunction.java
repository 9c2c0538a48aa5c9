/*
 * Maps a FunInfo to the value of its getNameRes accessor, for use in java.util.function pipelines.
 */
package app.login.adapters;

import com.velrotia.app.base.bean.FunInfo;

import java.util.function.Function;

public final class FunNameResFunction implements Function {
    public FunNameResFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((FunInfo) obj).getNameRes();
    }
}
