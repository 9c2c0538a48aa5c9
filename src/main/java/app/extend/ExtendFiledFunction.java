/*
 * Adapts a Supplier to a Function: apply calls get on its argument and returns the result cast to
 * ExtendFiled.
 */
package app.extend;

import com.velrotia.app.base.bean.extend.ExtendFiled;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * ExtendFiledFunction
 *
 */
public final class ExtendFiledFunction implements Function {
    public ExtendFiledFunction() {}

    @Override
    public final Object apply(Object o) {
        return (ExtendFiled) ((Supplier) o).get();
    }
}
