package mapper;

import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a gun's configuration to its QR code signal.
 */
public final class GunQrCodeMapper implements Function<GunConfigBean, LiveSignalInfo> {
    public GunQrCodeMapper() {
    }

    @Override
    public LiveSignalInfo apply(GunConfigBean gunConfig) {
        return gunConfig.getGunQrcodeSignalInfo();
    }
}
