package app.site.alarm;

import app.site.hm.PieChartFragment;

import java.util.function.Function;

/**
 * Function adapter from an Integer level colour to PieChartFragment.colorToRgba, the colour string
 * the pie chart page takes; non-Integer input throws ClassCastException.
 */
public final class LevelNameFunction implements Function {
    public LevelNameFunction() {}

    @Override
    public final Object apply(Object obj) {
        return PieChartFragment.colorToRgba((Integer) obj);
    }
}
