/*
 * Function adapter for ProfileInfo.getArgs, so profiles can be mapped to their args maps in stream
 * or other Function-based pipelines.
 */
package site.constants;

import com.velrotia.app.profile.model.ProfileInfo;

import java.util.Map;
import java.util.function.Function;

/**
 * Maps a profile to its args.
 */
public final class ProfileArgsFunction implements Function<ProfileInfo, Map> {
    public ProfileArgsFunction() {
    }

    @Override
    public Map apply(ProfileInfo profileInfo) {
        return profileInfo.getArgs();
    }
}
