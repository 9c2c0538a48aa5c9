// Stand-in for DRouter's router proxy interface com.didi.drouter.store.IRouterProxy (DRouter is
// not served by any registry here): a table entry's factory, which creates the routed fragment or
// the service without reflection; execute is the proxy's method call by name, which no table
// entry of this app uses.
package com.didi.drouter.store;

import android.content.Context;

public interface IRouterProxy {
    Object newInstance(Context context);

    Object execute(Object instance, String methodName, Object[] args)
            throws RemoteMethodMatchException;

    /** The proxy cannot run the named method. */
    class RemoteMethodMatchException extends Exception {
        public RemoteMethodMatchException(int code) {
            super("proxy method not supported (" + code + ")");
        }
    }
}
