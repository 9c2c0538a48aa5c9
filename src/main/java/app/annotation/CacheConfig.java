/*
 * Declares a type-level annotation with a name, a cache number, a global flag and a priority,
 * recorded in class files but not readable at runtime.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface CacheConfig {
    String name() default "";

    int cache() default 0;

    boolean global() default false;

    int priority() default 0;
}
