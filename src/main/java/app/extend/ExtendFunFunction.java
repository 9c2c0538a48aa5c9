/*
 * Function whose apply treats its argument as a Supplier, calls get, and returns the result cast
 * to ExtendFun.
 */
package app.extend;

import com.velrotia.app.base.bean.extend.ExtendFun;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ExtendFunFunction
 *
 */
public final class ExtendFunFunction implements Function {
    public ExtendFunFunction() {}

    @Override
    public final Object apply(Object o) {
        return (ExtendFun) ((Supplier) o).get();
    }
}
