/*
 * Supplies a fixed integer that is written at the front of the request body, encoded with len
 * before any parameter bytes. The annotation is not repeatable, so a method carries at most one.
 */
package app.bin.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BinHeaderField {
    /**
     * 需要填充到的字段长度
     */
    BinLength len() default BinLength.LEN_TWO;

    /**
     * 需要填充的值
     */
    int value();
}
