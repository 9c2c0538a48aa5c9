/*
 * Annotation kept only in source that groups five int view-type constants, numbered 1 to 5.
 */
package app.model2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ViewType {
    int TYPE_ONE = 1;

    int TYPE_TWO = 2;

    int TYPE_THREE = 3;

    int TYPE_FOUR = 4;

    int TYPE_FIVE = 5;
}
