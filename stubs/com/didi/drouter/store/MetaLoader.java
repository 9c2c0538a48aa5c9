// Stand-in for DRouter's com.didi.drouter.store.MetaLoader (DRouter is not served by any registry
// here): the base of the route and service tables that DRouter's build plugin writes into the app
// (com.didi.drouter.loader.host.RouterLoader and ServiceLoader). load fills the given map.
package com.didi.drouter.store;

import java.util.Map;

public abstract class MetaLoader {
    public abstract void load(Map data);
}
