package glide.registry;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lists Glide module and extension classes to register, by full class name.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GlideModuleRegistry {
    /** Full class names of extension classes. */
    String[] extensions() default {};

    /** Full class names of module classes. */
    String[] modules() default {};
}
