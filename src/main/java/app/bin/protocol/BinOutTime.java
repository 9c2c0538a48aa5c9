/*
 * Per-method timeout in milliseconds. When present on the method, BinRequestBuilder uses it
 * instead of its shared static default.
 */
package app.bin.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface BinOutTime {
  /**
   * 设置超时时长，默认30s
   */
  long value() default 30000L;
}
