// Stand-in for DRouter's com.didi.drouter.annotation.Service (DRouter is not served by any registry
// here): marks a class as the implementation of the given interfaces, found by interface and
// alias through the app's service table.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Service {
    Class<?>[] function();

    String alias() default "";
}
