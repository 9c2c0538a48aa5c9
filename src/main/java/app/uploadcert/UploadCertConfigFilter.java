package app.uploadcert;

import com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;

import java.util.function.Predicate;

/**
 * Matches config data when UploadCertV2Activity.isUploadConfigData accepts it. Arguments that are
 * not UploadCertConfigData throw ClassCastException.
 */
public final class UploadCertConfigFilter implements Predicate {
    public UploadCertConfigFilter() {
    }

    /**
     * Evaluates this predicate on the given argument.
     *
     * @param data the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    @Override
    public final boolean test(Object data) {
        return UploadCertV2Activity.isUploadConfigData((UploadCertConfigData) data);
    }
}
