package app.site.alarm;

import app.site.hm.PieChartFragment;

import java.util.function.Function;

/**
 * Function adapter from an Integer level to PieChartFragment.getLevelName; non-Integer input
 * throws ClassCastException.
 */
public final class LevelNameFunction implements Function {
    public LevelNameFunction() {}

    @Override
    public final Object apply(Object obj) {
        return PieChartFragment.getLevelName((Integer) obj);
    }

    public LevelNameFunction(int i) {}
}
