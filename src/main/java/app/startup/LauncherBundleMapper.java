package app.startup;

import android.os.Bundle;

import com.velrotia.app.LauncherActivity;

import java.util.function.Function;

/**
 * Maps a Bundle to the result of LauncherActivity.isPushLaunch.
 */
public final class LauncherBundleMapper implements Function<Bundle, Boolean> {
    public LauncherBundleMapper() {
    }

    @Override
    public final Boolean apply(Bundle arg) {
        return LauncherActivity.isPushLaunch(arg);
    }
}
