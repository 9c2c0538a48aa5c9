/*
 * RxJava predicate that casts its input to String and returns LiveHttpFileManager.isNotFinished's
 * verdict.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * 字符串谓词类，用于判断字符串表示的状态是否尚未完成
 */
final class StringPredicate implements Predicate {
    @Override
    public final boolean test(Object value) {
        return LiveHttpFileManager.isNotFinished((String) value);
    }
}
