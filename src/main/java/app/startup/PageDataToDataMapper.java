/*
 * Function that casts its input to PageData and returns its data, for use in a stream map step.
 */
package app.startup;

import com.velrotia.app.platform.common.PageData;

import java.util.function.Function;

public final class PageDataToDataMapper implements Function {
    public PageDataToDataMapper() {
    }

    @Override
    public final Object apply(Object arg) {
        return ((PageData) arg).getData();
    }
}
