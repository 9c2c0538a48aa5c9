package app.converters;

import kj.r_2;

/**
 * 字符串谓词类，用于判断字符串表示的状态是否尚未完成
 */
final class StringPredicate implements r_2 {
    @Override
    public final boolean test(Object value) {
        // The input must be a String. The answer comes from LiveHttpFileManager.isNotFinished.
        return LiveHttpFileManager.isNotFinished((String) value);
    }
}
