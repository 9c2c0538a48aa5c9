/*
 * Stateless Function adapter around a static config extraction. Its Map input matches the output
 * of ProfileArgsFunction, so the two can be chained to go from a ProfileInfo to its extracted
 * config.
 */
package site.constants;

import com.velrotia.app.site.common.LanleRioLocalDescriptionActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Passes an args map to LanleRioLocalDescriptionActivity.extractConfig.
 */
public final class SiteDescriptionMapper implements Function<Map, Object> {
    public SiteDescriptionMapper() {
    }

    @Override
    public Object apply(Map args) {
        return LanleRioLocalDescriptionActivity.extractConfig(args);
    }
}
