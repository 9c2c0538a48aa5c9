package app.startup;

import android.os.Bundle;

import com.velrotia.app.LauncherActivity;

import java.util.function.Function;

/**
 * Maps a Bundle to the result of LauncherActivity.isPushLaunch; input that is not a Bundle fails
 * the cast.
 */
public final class LauncherBundleMapper implements Function {
    public LauncherBundleMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return LauncherActivity.isPushLaunch((Bundle) arg);
    }

    public LauncherBundleMapper(int i) {
    }
}
