/*
 * Adapts UploadCertV2Activity.isCertItemBean to a raw Predicate; each element must be an
 * UploadCertConfigBean, or the cast throws ClassCastException.
 */
package app.uploadcert;

import com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity;
import com.velrotia.app.platform.commonsetting.upbean.UploadCertConfigBean;

import java.util.function.Predicate;

public final class CertBeanFilterOne implements Predicate {
    @Override
    public boolean test(Object obj) {
        return UploadCertV2Activity.isCertItemBean((UploadCertConfigBean)obj);
    }
}
