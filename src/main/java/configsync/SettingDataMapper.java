package configsync;

import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import java.util.function.Function;

/**
 * Function adapter that reads a branch group's load-disconnect setting, whose device the group's
 * settings page opens.
 */
public final class SettingDataMapper implements Function {
    public SettingDataMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((IpdConfigInfo.SignalSets) obj).getLoadDisconnectEnable();
    }
}
