/*
 * Adapts UploadCertV2Activity.hasItemGroups to a raw Predicate; each element must be an
 * UploadCertConfigData, or the cast throws ClassCastException.
 */
package app.uploadcert;

import com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;

import java.util.function.Predicate;

public final class CertDataFilterOne implements Predicate {
    @Override
    public boolean test(Object obj) {
        return UploadCertV2Activity.hasItemGroups(((UploadCertConfigData) obj));
    }
}
