package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class OperationResultNormalizer implements Function {
    public OperationResultNormalizer() {}

    /**
     * Raw BaseResponse cast, then ElvomexSiteNodeService.toBooleanResult; other input types
     * throw ClassCastException.
     */
    @Override
    public Object apply(Object stringBaseResponse) throws Throwable {
        return ElvomexSiteNodeService.toBooleanResult((BaseResponse) stringBaseResponse);
    }
}
