/*
 * Runtime-visible class annotation naming the delegate scopes a BaseFragment subclass joins; the
 * empty default leaves only the common scope.
 */
package delegate;

import androidx.annotation.NonNull;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fragment代理作用域
 *
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
    @NonNull
    String[] value() default {};
}
