package app.uploadcert;

import android.content.Intent;

import com.velrotia.app.configuration.ui.config.up.UpLoadCertActivity;

import java.util.function.Function;

/**
 * Maps an Intent to UpLoadCertActivity.getDeviceIdValue. Arguments that are not an Intent throw
 * ClassCastException.
 */
public final class UploadCertIntentMapperV2 implements Function {
    public UploadCertIntentMapperV2() {
    }

    /**
     * Applies this function to the given argument.
     *
     * @param intent the function argument
     * @return the function result
     */
    @Override
    public final Object apply(Object intent) {
        return UpLoadCertActivity.getDeviceIdValue((Intent) intent);
    }
}
