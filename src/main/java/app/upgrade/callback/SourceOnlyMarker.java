/*
 * Marker annotation kept only in source, so it cannot be read at runtime by reflection.
 */
package app.upgrade.callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
