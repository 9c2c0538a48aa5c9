package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class OperationResultNormalizer implements o_2 {
    public OperationResultNormalizer() {}

    public OperationResultNormalizer(int i) {}

    /**
     * Raw BaseResponse cast, then ElvomexSiteNodeService.toBooleanResult; other input types
     * throw ClassCastException.
     */
    @Override
    public Object apply(Object stringBaseResponse) throws Throwable {
        return ElvomexSiteNodeService.toBooleanResult((BaseResponse) stringBaseResponse);
    }
}
