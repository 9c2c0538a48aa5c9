// Stand-in for DRouter's router proxy interface (DRouter is not served by any registry here): a
// table entry's factory, which creates the routed fragment or the service without reflection.
package com.didi.drouter.store;

import android.content.Context;

public interface IRouterProxy {
    Object create(Context context);
}
