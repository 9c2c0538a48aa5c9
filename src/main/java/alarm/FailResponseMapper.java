package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Any error becomes BaseResponse.fail(); the Throwable itself is neither kept nor logged.
 */
public final class FailResponseMapper implements o_2 {
    public FailResponseMapper() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        Throwable th = (Throwable) obj;
        return BaseResponse.fail();
    }

    public FailResponseMapper(int i) {}
}
