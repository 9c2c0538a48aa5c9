package mapper;

import com.velrotia.app.platform.renbedor.bean.GunConfigBean;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;

import java.util.function.Function;

/**
 * Maps a gun's configuration to its custom gun number signal.
 */
public final class GunCustomNumberMapper implements Function<GunConfigBean, LiveSignalInfo> {
    public GunCustomNumberMapper() {
    }

    @Override
    public LiveSignalInfo apply(GunConfigBean gunConfig) {
        return gunConfig.getCustomGunNumSignalInfo();
    }
}
