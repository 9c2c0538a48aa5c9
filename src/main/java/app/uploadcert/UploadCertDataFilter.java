package app.uploadcert;

import com.velrotia.app.configuration.ui.config.up.UpLoadCertActivity;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;

import java.util.function.Predicate;

/**
 * Matches config data when UpLoadCertActivity.isSubmittableItem accepts it. Arguments that are not
 * UploadCertConfigData throw ClassCastException.
 */
public final class UploadCertDataFilter implements Predicate {
    public UploadCertDataFilter() {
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
        return UpLoadCertActivity.isSubmittableItem((UploadCertConfigData) data);
    }
}
