package alarm;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

/**
 * Response mapper
 */
public final class SignalDataChecker implements o_2 {
    public SignalDataChecker() {}

    public SignalDataChecker(int i) {}

    /**
     * Raw BaseResponse cast, then ElvomexGeneralService.checkHasData; other input types throw
     * ClassCastException.
     */
    @Override
    public Object apply(Object bigDataSignalListBeanDataBaseResponse) {
        return ElvomexGeneralService.checkHasData((BaseResponse) bigDataSignalListBeanDataBaseResponse);
    }
}
