/*
 * RxJava BiFunction that appends every element of the second list to the first, mutating and
 * returning the first list itself.
 */
package app.converters;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * 列表合并器类，将第二个列表的内容追加到第一个列表并返回第一个列表
 */
final class ListMerger implements BiFunction {
    @Override
    public final Object apply(Object target, Object source) {
        List list = (List) target;
        list.addAll((List) source);
        return list;
    }
}
