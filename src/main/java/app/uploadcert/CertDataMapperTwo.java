/*
 * Adapts UploadCertV2Activity.streamItemGroups to a raw Function; input must be an
 * UploadCertConfigData, or the cast throws ClassCastException.
 */
package app.uploadcert;

import com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;

import java.util.function.Function;

public final class CertDataMapperTwo implements Function {
    @Override
    public Object apply(Object obj) {
        return UploadCertV2Activity.streamItemGroups((UploadCertConfigData) obj);
    }
}
