/*
 * Raw Function that returns getSourceItems() of the CommonSettingAdapter it receives; a null input
 * throws NullPointerException.
 */
package app.configuration.functions;

import java.util.function.Function;

import app.ui.settings.CommonSettingAdapter;

public final class DataValueFunction implements Function {
    public DataValueFunction() {}

    @Override
    public final Object apply(Object adapter) {
        return ((CommonSettingAdapter) adapter).getSourceItems();
    }
}
