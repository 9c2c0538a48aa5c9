package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Hands the BaseResponse to SaasApiImpl.parseEnvInfoBody; any other input type throws
 * ClassCastException.
 */
public final class ResponseUnwrapperB implements o_2 {
    public ResponseUnwrapperB() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return SaasApiImpl.parseEnvInfoBody((BaseResponse) obj);
    }

    public ResponseUnwrapperB(int i) {}
}
