package app.galvarex;

import android.os.Bundle;

import com.velrotia.app.configuration.ui.om.operation.GalvaRexActivity;

import java.util.function.Function;

/**
 * Maps a Bundle through GalvaRexActivity.readShowWebSocketProtocol; other argument types fail the
 * cast.
 */
public final class GalvaRexBundleFunction implements Function {
    public GalvaRexBundleFunction() {}

    @Override
    public final Object apply(Object obj) {
        Bundle bundle = (Bundle) obj;
        return GalvaRexActivity.readShowWebSocketProtocol(bundle);
    }
}
