/*
 * Maps a FunInfo to its fun id from getFunId, for use in stream or Optional mapping.
 */
package app.login.adapter;

import com.velrotia.app.base.bean.FunInfo;

import java.util.function.Function;

public final class FunInfoIdFunction implements Function {
    public FunInfoIdFunction() {}

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((FunInfo) obj).getFunId();
    }
}
