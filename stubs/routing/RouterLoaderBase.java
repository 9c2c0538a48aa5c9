// Stand-in for DRouter's table base (com.didi.drouter.store.MetaLoader) under the name that the
// app's route table com.didi.drouter.loader.host.RouterLoader extends (DRouter is not served by
// any registry here).
package routing;

import com.didi.drouter.store.MetaLoader;

public abstract class RouterLoaderBase extends MetaLoader {
}
