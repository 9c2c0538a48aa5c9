package app.uploadcert;

import android.view.Window;

import com.velrotia.app.configuration.ui.config.up.UploadCertV2Activity;

import java.util.function.Consumer;

/**
 * Passes its argument to UploadCertV2Activity.applySecureFlag. Arguments that are not a Window
 * throw ClassCastException.
 */
public final class UploadCertWindowConsumer implements Consumer {
    public UploadCertWindowConsumer() {
    }

    /**
     * Performs this operation on the given argument.
     *
     * @param window the input argument
     */
    @Override
    public final void accept(Object window) {
        UploadCertV2Activity.applySecureFlag((Window) window);
    }
}
