/*
 * Extracts the selected file path from an Intent through
 * CertificateManageSystemActivity.getSelectedFilePathFromIntent; non-Intent arguments fail the
 * cast.
 */
package app.certificate;

import android.content.Intent;

import com.velrotia.app.configuration.cer.CertificateManageSystemActivity;

import java.util.function.Function;

public final class IntentToResultMapper implements Function {
    public IntentToResultMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return CertificateManageSystemActivity.getSelectedFilePathFromIntent((Intent) obj);
    }
}
