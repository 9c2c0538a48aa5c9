package site.constants;

import com.velrotia.app.site.common.LanleRioLocalDescriptionActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Passes an args map to LanleRioLocalDescriptionActivity.extractConfig. The int constructor ignores
 * its argument.
 */
public final class SiteDescriptionMapper implements Function<Map, Object> {
    public SiteDescriptionMapper() {
    }

    @Override
    public Object apply(Map args) {
        return LanleRioLocalDescriptionActivity.extractConfig(args);
    }

    public SiteDescriptionMapper(int i) {
    }
}
