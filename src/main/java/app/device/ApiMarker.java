/*
 * Marker annotation kept only in source; compiled classes never carry it.
 */
package app.device;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiMarker {
}
