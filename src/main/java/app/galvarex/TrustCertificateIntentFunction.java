/*
 * Casts the argument to Intent and returns TrustCertificateActivity.getDeviceId for it. Any other
 * argument type throws ClassCastException. The class holds no state.
 */
package app.galvarex;

import android.content.Intent;

import com.velrotia.app.configuration.ui.om.operation.TrustCertificateActivity;

import java.util.function.Function;

public final class TrustCertificateIntentFunction implements Function {
    public TrustCertificateIntentFunction() {}

    @Override
    public final Object apply(Object obj) {
        Intent intent = (Intent) obj;
        return TrustCertificateActivity.getDeviceId(intent);
    }
}
