/*
 * An RxJava Function that ignores its input and returns the configuration given at construction,
 * so it can serve as a fixed fallback value.
 */
package app.viewmodel;

import com.velrotia.app.configuration.bean.DisplayConfigItemBean;

import io.reactivex.rxjava3.functions.Function;

public final class DisplayConfigFallbackFunction implements Function {
    public final DisplayConfigItemBean config;

    public DisplayConfigFallbackFunction(DisplayConfigItemBean config) {
        this.config = config;
    }

    @Override
    public final Object apply(Object obj) {
        return config;
    }
}
