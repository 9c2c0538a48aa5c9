/*
 * Reduces a raw List to one String via ConfigPathProvider.extractFirstValue; the list is untyped,
 * so its element types are unchecked here.
 */
package app.converters;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public final class ListToValueMapper implements Function<List, String> {
    @Override
    public String apply(List resultList) {
        return ConfigPathProvider.extractFirstValue(resultList);
    }
}
