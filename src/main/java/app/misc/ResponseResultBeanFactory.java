/*
 * Raw Supplier that returns a new ResponseResultBean on each get call, so callers never share one.
 */
package app.misc;

import com.velrotia.app.uikit.bean.ResponseResultBean;

import java.util.function.Supplier;

public final class ResponseResultBeanFactory
        implements Supplier {
    public Object get() {
        return new ResponseResultBean();
    }
}
