/*
 * Function that returns toString of its argument cast to CharSequence; a null argument throws.
 */
package ui.methodref;

import java.util.function.Function;

/**
 * CharSequence 转 String 的转换函数
 */
public final class CharSequenceToString implements Function {
    public CharSequenceToString() {
    }

    @Override
    public final Object apply(Object charSequence) {
        return ((CharSequence) charSequence).toString();
    }
}
