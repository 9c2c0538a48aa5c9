// Stand-in for DRouter's com.didi.drouter.annotation.Router (DRouter is not served by any registry
// here): marks an activity or fragment with its route path. The route table that DRouter's build
// plugin would write from these is com.didi.drouter.loader.host.RouterLoader in the app.
package com.didi.drouter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Router {
    String path();
}
