package houp.download;

import app.auth.api.RawCertApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Asks the RawCertApi passed to apply for the firmware versions of a product; requestFirmwareInfo
 * builds it with the searched version, product, product family and client id.
 */
public final class FirmwareInfoRequest implements Function {
    public final String version;

    public final String product;

    public final String productFamily;

    public final String appClientId;

    public FirmwareInfoRequest(String version, String product, String productFamily, String appClientId) {
        this.version = version;
        this.product = product;
        this.productFamily = productFamily;
        this.appClientId = appClientId;
    }

    @Override
    public final Object apply(Object rawCertApi) {
        return ((RawCertApi) rawCertApi).getFirmwareInfo(version, product, productFamily, appClientId);
    }
}
