/*
 * java.util.function.Function that casts its input to HashMap and returns
 * SaasApiImpl.getErrorCode2 for that map.
 */
package alarm;

import java.util.HashMap;
import java.util.function.Function;

public final class HashMapConverter implements Function {
    public HashMapConverter() {}

    @Override
    public Object apply(Object t) {
        return SaasApiImpl.getErrorCode2((HashMap) t);
    }
}
