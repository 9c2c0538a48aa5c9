package app.converters;

import java.util.List;

import functions.ThrowingFunction;

/**
 * The input is a raw List, so element types are not checked before extractFirstValue.
 */
public final class ListToValueMapper implements ThrowingFunction<List, String> {
    @Override
    public String apply(List resultList) {
        return ConfigPathProvider.extractFirstValue(resultList);
    }
}
