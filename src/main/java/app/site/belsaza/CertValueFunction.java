package app.site.belsaza;

import com.velrotia.app.platform.common.BaseResponse;

import kj.o_2;

public final class CertValueFunction implements o_2 {
    public final BelsaZaViewModel viewModel;
    public final String deviceId;

    public CertValueFunction(BelsaZaViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    /**
     * Parses the signal response for the device id captured in the constructor.
     */
    @Override
    public final Object apply(Object obj) {
        BelsaZaViewModel belsaZaViewModel = this.viewModel;
        String str = this.deviceId;
        return belsaZaViewModel.parseCertValue((BaseResponse) obj, str);
    }
}
