package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.functions.Function;

/**
 * Response mapper
 */
public final class SignalDataChecker implements Function {
    public SignalDataChecker() {}

    /**
     * Raw BaseResponse cast, then ElvomexGeneralService.checkHasData; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object bigDataSignalListBeanDataBaseResponse) {
        return ElvomexGeneralService.checkHasData((BaseResponse) bigDataSignalListBeanDataBaseResponse);
    }
}
