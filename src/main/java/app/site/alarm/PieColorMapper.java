package app.site.alarm;

import java.util.Locale;
import java.util.function.Function;

/**
 * Function adapter that turns a level colour (an ARGB int) into the "#RRGGBB" string the pie
 * chart page takes; the alpha byte is dropped.
 */
public final class PieColorMapper implements Function<Integer, String> {
    public PieColorMapper() {
    }

    @Override
    public final String apply(Integer color) {
        return String.format(Locale.ENGLISH, "#%06X", color & 0xFFFFFF);
    }

    /**
     * The int argument is ignored.
     */
    public PieColorMapper(int i) {
    }
}
