/*
 * Marks a method with the command code expected in the response. Without it, BinRequestBuilder
 * reuses the request's own command code as the response command.
 */
package app.bin.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BinCmdId {
    /**
     * 命令码
     */
    BinCommandCode type() default BinCommandCode.CMD_0004;
}
