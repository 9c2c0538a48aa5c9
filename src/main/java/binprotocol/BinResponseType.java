package binprotocol;

import app.bin.protocol.BinCommandCode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The command code that answers a BIN request when it differs from the request's own (0x0B05 is
 * answered by 0x0B06).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BinResponseType {
    BinCommandCode type();
}
