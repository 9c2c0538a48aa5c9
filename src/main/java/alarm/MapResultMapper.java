package alarm;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

/**
 * Map result mapper
 */
public final class MapResultMapper implements Function {
    public MapResultMapper() {}

    /**
     * Raw Map cast, then SaasApiImpl.getErrorCode2; key and value types are unchecked.
     */
    @Override
    public Object apply(Object data) throws Throwable {
        return SaasApiImpl.getErrorCode2((Map) data);
    }
}
